/*
 * Maps the circle and polygon shape kinds to the int codes 0 and 1. fromCode reverses the mapping
 * and returns null for any other code, such as 2.
 */
package unnamed;

/**
 * 图形类型
 * <p/>
 * Circle：圆形
 * Polygon：多边形
 */
public enum ShapeType {
    Circle(0),
    Polygon(1);

    public final int code;

    private ShapeType(int code) {
        this.code = code;
    }

    public static ShapeType fromCode(int code) {
        switch (code) {
            case 0:
                return Circle;
            case 1:
                return Polygon;
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
