package unnamed;

/**
 * The host OrderSubmitHandler2 reports a submitted order to: its owner screen opens the success
 * page, and the owner's detail holds the business the order went to (its phone, favourite state
 * and id).
 */
public class OrderSubmitHost {
    public Owner owner;

    public abstract static class Owner {
        public Detail detail;

        public abstract void jumpActivity(Class<?> cls);
    }

    public static class Detail {
        public BizModel bizModel;
    }

    public interface BizModel {
        String getBiz_call();

        String getIs_favorite();

        String getBizId();
    }
}
