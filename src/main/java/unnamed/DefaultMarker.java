package unnamed;

/**
 * 默认组件标记类（没有任何函数，仅仅是一个标记）
 */
public final class DefaultMarker implements AppComponentsContract, Marker{   
    //仅仅是一个标记
}
