/*
 * Reports whether com.huawei.hwid can be used, as an int from an ordered series of checks: SDK
 * level, installed, enabled, signature and version code. The first failing check picks the code,
 * and 0 means all passed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 华为服务检测
 */
public abstract class HuaweiServicesChecker {

    /**
     * Compared case-insensitively with the signature that getSignature returns for
     * com.huawei.hwid.
     */
    private static final String HUAWEIGAME_SIG = "B92825C2BD5D6D6D1E7F39EECD17843B7D9016F611136B75441BC6F4D3F00F05";

    /**
     * 检测华为移动服务是否可用
     * 
     * @param context
     *            上下文
     * @return HMS API状态码
     */
    public static int checkAvailability(Context context) {
        Preconditions.checkNotNull(context, "context must not be null.");

        int errorCode = 0;
        // 系统版本低于API 15
        if (Build.VERSION.SDK_INT < 15) {
            errorCode = 21;
            return errorCode;
        }

        HuaweiPackageHelper huaweiPackageHelper = new HuaweiPackageHelper(
                context);
        HuaweiPackageHelper.PackageStatus packageStatus = huaweiPackageHelper.getStatus("com.huawei.hwid");
        // Because of the else-if order, only the first failure is reported, e.g. a disabled
        // package returns 3 without its signature or version being read.
        if (HuaweiPackageHelper.PackageStatus.NOT_INSTALLED.equals(packageStatus)) {
            // 未安装
            errorCode = 1;
        } else if (HuaweiPackageHelper.PackageStatus.DISABLED.equals(packageStatus)) {
            // 已停用
            errorCode = 3;
        } else if (!HUAWEIGAME_SIG.equalsIgnoreCase(huaweiPackageHelper.getSignature("com.huawei.hwid"))) {
            // 签名不符
            errorCode = 9;
        } else if (huaweiPackageHelper.getVersionCode("com.huawei.hwid") < 20502300) {
            // 版本过低，需要更新
            errorCode = 2;
        }
        return errorCode;
    }
}
