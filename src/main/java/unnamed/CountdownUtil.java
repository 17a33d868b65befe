/*
 * Splits the seconds left until a target time, given in epoch seconds, into days, hours, minutes
 * and seconds held in a Countdown. A target at or before now gives all zeros. Units above the
 * range used stay 0.
 */
package unnamed;

import java.util.Date;

/**
 * 计算距离目标时间的剩余时间
 * 
 */
public class CountdownUtil {

    /**
     * Every field defaults to 0, so units that toCountdown does not set read as zero.
     */
    public static class Countdown {
        public long days = 0;
        public long hours = 0;
        public long minutes = 0;
        public long seconds = 0;

        public long getDays() {
            return this.days;
        }

        public void setDays(long days) {
            this.days = days;
        }

        public long getHours() {
            return this.hours;
        }

        public void setHours(long hours) {
            this.hours = hours;
        }

        public long getMinutes() {
            return this.minutes;
        }

        public void setMinutes(long minutes) {
            this.minutes = minutes;
        }

        public long getSeconds() {
            return this.seconds;
        }

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }
    }

    /**
     * 目标时间 减去 当前时间
     * 
     * @param endTimeMillis 目标时间，单位为秒
     * @return countdown
     */
    public static Countdown toCountdown(final long endTimeMillis) {
        Countdown countdown = new Countdown();
        // 秒
        long nowMillis = new Date().getTime() / 1000;
        // Returning here avoids negative parts for a target that has already passed.
        if (endTimeMillis <= nowMillis) {
            return countdown;
        }
        long offset = endTimeMillis - nowMillis;
        // Exactly 3600 seconds stays in this branch and shows as 60 minutes 0 seconds, not 1 hour.
        if (offset <= 3600) { // 不超过1小时
            long curMinutes = offset / 60;
            long curSeconds = offset % 60;
            countdown.setMinutes(curMinutes);
            countdown.setSeconds(curSeconds);
        } else if (offset <= 24 * 3600) { // 大于1小时，不超过一天
            long curHours = offset / 3600;
            offset = offset % 3600;
            long curMinutes = offset / 60;
            long curSeconds = offset % 60;
            countdown.setHours(curHours);
            countdown.setMinutes(curMinutes);
            countdown.setSeconds(curSeconds);
        } else {
            // Example: an offset of 90061 gives 1 day, leaving 3661, which gives 1 hour, leaving
            // 61, which gives 1 minute and 1 second.
            long curDays = offset / (24 * 3600);
            offset = offset % (24 * 3600);
            long curHours = offset / 3600;
            offset = offset % 3600;
            long curMinutes = offset / 60;
            long curSeconds = offset % 60;
            countdown.setDays(curDays);
            countdown.setHours(curHours);
            countdown.setMinutes(curMinutes);
            countdown.setSeconds(curSeconds);
        }
        return countdown;
    }
}
