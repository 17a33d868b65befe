package unnamed;

public enum DownloadStatus {

    ONGOING, // 进行中
    SUCCESS, // 成功
    PAUSE, // 暂停
    WAITING, // 等待中
    WAITINGDELETE, // 等待删除
    FAIL, // 失败
    NOTEXIST; // 不存在

    @Override
    public String toString() {
        // The constant name itself is returned, e.g. "SUCCESS".
        return this.name();
    }
}
