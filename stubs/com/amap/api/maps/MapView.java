// Stand-in for the AMap 3D map SDK (com.amap.api.maps.MapView). The SDK's view is a native
// OpenGL renderer fed from AMap's servers; this is a plain FrameLayout that paints a blank map
// ground with each marker at its place around the camera target (Web Mercator, 256 px tiles) and
// the shown info window above its marker. The lifecycle calls only track state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Marker infoWindowMarker;
    private View infoWindowView;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing here, while the SDK's MapView builds its map in onCreate and needs that call
     * before use; this map exists from construction.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    /**
     * Writes nothing to outState, unlike the SDK, which saves the map's state there for onCreate
     * to restore, so the camera and markers here are lost when the activity is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean isResumed() {
        return resumed;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindowView != null && infoWindowMarker != null) {
            float[] p = project(infoWindowMarker.getPosition());
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int x = Math.round(p[0]) - w / 2;
            int y = Math.round(p[1] - markerHeight()) - h;
            infoWindowView.layout(x, y, x + w, y + h);
        }
        post(new Runnable() {
            @Override
            public void run() {
                map.dispatchLoaded();
            }
        });
    }

    /** Screen position of a point: Web Mercator around the camera target at the camera zoom. */
    float[] project(LatLng point) {
        // Tilt and bearing are ignored, so positions match the SDK's drawing only when both are 0.
        CameraPosition camera = map.getCameraPosition();
        double scale = 256d * Math.pow(2d, camera.zoom) * getResources().getDisplayMetrics().density / 2d;
        double dx = (Math.toRadians(point.longitude) - Math.toRadians(camera.target.longitude)) * scale / Math.PI;
        double dy = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) * scale / Math.PI;
        return new float[] {(float) (getWidth() / 2d + dx), (float) (getHeight() / 2d + dy)};
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85d, Math.min(85d, latitude)));
        return Math.log(Math.tan(Math.PI / 4d + lat / 2d));
    }

    private float markerHeight() {
        return 32f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] p = project(marker.getPosition());
            Drawable icon = null;
            if (marker.getIcon() != null) {
                try {
                    icon = getResources().getDrawable(marker.getIcon().resourceId, getContext().getTheme());
                } catch (RuntimeException e) {
                    icon = null;
                }
            }
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.round(24 * density);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.round(markerHeight());
                icon.setBounds(Math.round(p[0] - w / 2f), Math.round(p[1] - h), Math.round(p[0] + w / 2f),
                        Math.round(p[1]));
                icon.draw(canvas);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p[0], p[1] - 8 * density, 8 * density, paint);
            }
        }
    }

    void refresh() {
        invalidate();
        requestLayout();
    }

    /** Shows the info window of a marker (null view: a plain one with its title and snippet). */
    void showInfoWindow(Marker marker, View view) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
        }
        infoWindowMarker = marker;
        infoWindowView = null;
        if (marker == null) {
            return;
        }
        if (view == null) {
            TextView text = new TextView(getContext());
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            text.setText(marker.getSnippet() == null ? title : title + "\n" + marker.getSnippet());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.DKGRAY);
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            view = text;
        }
        infoWindowView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT));
    }
}
