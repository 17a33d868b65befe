package unnamed;

/**
 * Module ids, one per component: core, push, analytics, share, messaging.
 */
public enum JPushModule {

  /**
   * 基础模块
   */
  JCORE,
  /**
   * 推送模块
   */
  JPUSH,
  /**
   * 统计分析模块
   */
  JANALYTICS,
  /**
   * 分享模块
   */
  JSHARE,
  /**
   * 消息模块
   */
  JMESSAGE
}
