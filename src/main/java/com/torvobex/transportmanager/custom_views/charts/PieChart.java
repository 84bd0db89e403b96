/*
 * Draws a pie from a PieData's single data set and handles taps and drags on it. Each onDraw first
 * calls calculateCircle, which sets centerX, centerY and radius from the view size, the extra
 * offsets and the room the legend needs; the touch code reads these same fields, so hit testing
 * follows the last drawn layout. Slices are drawn into an offscreen layer where the gaps and the
 * hole are erased, and then the translucent ring, hole, values, centre text and legend are drawn
 * on top. animateY scales every slice through phaseY. Most setters only store their value, so the
 * change appears at the next draw; setData and highlightValues invalidate the view themselves.
 */
package com.torvobex.transportmanager.custom_views.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * A pie (or donut) chart: each entry of the data set is a slice whose angle is its share of the
 * total. Slices start at rotationAngle (0 = three o'clock) and run clockwise. Values are written
 * on the slices (as percentages with setUsePercentValues), the centre text sits in the hole, and
 * the legend lists the entries. A tap highlights a slice, a drag turns the pie.
 */
public class PieChart extends View {

    /** The chart's description; this chart has no description text, only the switch. */
    public static class Description {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Factor from dp to pixels, applied to every dp setting at draw time.
     */
    private final float density;
    /**
     * Distance in pixels a finger must move before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private boolean usePercentValues;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    /**
     * Alpha from 0 to 255, scaled by phaseY when drawn; 100 gives the ring about 39 % opacity.
     */
    private int transparentCircleAlpha = 100;
    /**
     * Percent of the pie's radius: 50 on a 200 px pie gives a 100 px hole.
     */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText;
    private boolean drawEntryLabels = true;
    /**
     * Because angles run clockwise from three o'clock (the y axis points down), 270 puts the first
     * slice's start at twelve o'clock.
     */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Entry index of the slice drawn pushed outwards, or -1 when no slice is highlighted.
     */
    private int highlighted = -1;
    /**
     * Fraction from 0 to 1 of each slice's sweep that is drawn; it stays at 1 unless animateY
     * runs.
     */
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint legendPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw for the slice bounds and the ring shape.
     */
    private final RectF oval = new RectF();
    private final Path ringPath = new Path();

    /**
     * Set by calculateCircle during onDraw; sliceAt and angleOf use these values.
     */
    private float centerX;
    private float centerY;
    private float radius;
    private float downX;
    private float downY;
    private float downAngle;
    private float downRotation;
    private boolean dragging;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With CLEAR mode, whatever this paint covers becomes transparent within the layer, which
        // is how the gaps between slices and the hole are cut out.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(13f * density);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * density);
        legendPaint.setColor(Color.BLACK);
        legendPaint.setTextSize(10f * density);
    }

    public void setData(PieData data) {
        this.data = data;
        // Old highlight indices would point into the previous entries, so the highlight is
        // cleared.
        highlighted = -1;
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /** Extra space (dp) around the chart: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Kept for the callers; the pie stops turning as soon as the finger lifts. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the translucent ring around the hole in percent of the pie's radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Highlights the slice of the first given entry index; null or empty clears the highlight. */
    public void highlightValues(int[] entryIndices) {
        // Only the first index is used, because this chart highlights at most one slice.
        highlighted = entryIndices == null || entryIndices.length == 0 ? -1 : entryIndices[0];
        invalidate();
    }

    /** Grows the slices from nothing to their full angles over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // Each call starts a new animator; every frame stores the eased fraction in phaseY and
        // redraws.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no entries nothing is drawn, not even the legend.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        // Set before calculateCircle, because the legend's measured size depends on this typeface
        // and decides how much room the pie gets.
        legendPaint.setTypeface(legend.getTypeface());
        calculateCircle(entries);

        // Magnitudes are summed, so a negative entry gets a slice by its size: values 3 and -1
        // give a total of 4 and sweeps of 270° and 90°.
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        // When every value is zero there are no slices to draw, so only the legend is shown.
        if (total <= 0f) {
            drawLegend(canvas, set);
            return;
        }
        float shift = set.getSelectionShift() * density;
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;

        // Slices go into a layer so that the gaps between them and the hole can be cut out.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            // Example: values 1, 2 and 3 give sweeps of 60°, 120° and 180°; at phaseY 0.5 they
            // cover only half the circle.
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            // The highlighted slice is drawn with the selection shift added to its radius, so it
            // sticks out of the pie.
            float r = i == highlighted ? radius + shift : radius;
            oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
            // Colours repeat when there are fewer colours than entries: 5 entries with 3 colours
            // use colours 0, 1, 2, 0, 1.
            slicePaint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        // A line is erased along the start edge of each slice; with only one slice there is no
        // edge between slices to cut. The lines reach radius plus the shift so a highlighted slice
        // is cut as well.
        if (set.getSliceSpace() > 0f && entries.size() > 1) {
            clearPaint.setStyle(Paint.Style.STROKE);
            clearPaint.setStrokeWidth(set.getSliceSpace() * density);
            angle = rotationAngle;
            for (PieEntry e : entries) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, centerX + (float) Math.cos(rad) * (radius + shift),
                        centerY + (float) Math.sin(rad) * (radius + shift), clearPaint);
                angle += Math.abs(e.getValue()) / total * 360f * phaseY;
            }
        }
        // The hole is erased inside the layer so that no slice colour shows beneath the hole
        // colour painted later.
        if (holeR > 0f) {
            clearPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, holeR, clearPaint);
        }
        // Composites the layer, with its erased parts, onto the view's canvas.
        canvas.restoreToCount(layer);

        if (drawHole) {
            float ringR = radius * transparentCircleRadius / 100f;
            // The even-odd fill of two circles leaves only the band between them; the defaults of
            // 55 % and 50 % give a band 5 % of the radius wide, fading in with phaseY.
            if (ringR > holeR) {
                ringPath.reset();
                ringPath.setFillType(Path.FillType.EVEN_ODD);
                ringPath.addCircle(centerX, centerY, ringR, Path.Direction.CW);
                ringPath.addCircle(centerX, centerY, holeR, Path.Direction.CW);
                circlePaint.setColor(transparentCircleColor);
                circlePaint.setAlpha((int) (transparentCircleAlpha * phaseY));
                canvas.drawPath(ringPath, circlePaint);
            }
            circlePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeR, circlePaint);
        }

        drawValues(canvas, entries, total, holeR);
        drawCenterText(canvas, holeR);
        drawLegend(canvas, set);
    }

    /** Lays out the pie inside the view minus the extra offsets and the room the legend needs. */
    private void calculateCircle(List<PieEntry> entries) {
        float left = extraOffsets[0] * density;
        float top = extraOffsets[1] * density;
        float right = extraOffsets[2] * density;
        float bottom = extraOffsets[3] * density;
        // A legend drawn outside takes its width or height from the side it is aligned to; a
        // CENTER alignment reserves nothing.
        if (!legend.isDrawInsideEnabled()) {
            float xOffset = LEGEND_X_OFFSET * density;
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float width = legendWidth(entries) + xOffset;
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    right += width;
                } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += width;
                }
            } else {
                float height = legendLineHeight() + legend.getYOffset() * density;
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    top += height;
                } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    bottom += height;
                }
            }
        }
        // Example: a 1080 × 900 px view with a 40 px bottom legend leaves 1080 × 860 px, centred
        // at (540, 430).
        float contentWidth = getWidth() - left - right;
        float contentHeight = getHeight() - top - bottom;
        centerX = left + contentWidth / 2f;
        centerY = top + contentHeight / 2f;
        // Room is kept for a highlighted slice to stick out.
        float shift = data.getDataSet().getSelectionShift() * density;
        // A selection shift of 36 px in that example gives a radius of 860 / 2 - 36 = 394; the
        // radius never drops below 0 on a very small view.
        radius = Math.max(0f, Math.min(contentWidth, contentHeight) / 2f - shift);
    }

    private void drawValues(Canvas canvas, List<PieEntry> entries, float total, float holeR) {
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(data.getValueTextSize() * density);
        valuePaint.setTypeface(data.getValueTypeface());
        // Values sit midway across the ring (hole 100 px and radius 200 px give 150 px), or at 64
        // % of the radius on a pie without a hole.
        float labelRadius = holeR > 0f ? holeR + (radius - holeR) / 2f : radius * 0.64f;
        float lineHeight = valuePaint.descent() - valuePaint.ascent();
        float angle = rotationAngle;
        for (PieEntry e : entries) {
            float sweep = Math.abs(e.getValue()) / total * 360f * phaseY;
            // Zero entries get no text, and their sweep of 0 leaves the angle unchanged.
            if (e.getValue() != 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = centerX + (float) Math.cos(mid) * labelRadius;
                float y = centerY + (float) Math.sin(mid) * labelRadius;
                // The signed value is used, so with values 3 and -1 the percentages are 75 and
                // -25.
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                // Without a formatter the raw float is printed, for example "25.0".
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                boolean withLabel = drawEntryLabels && e.getLabel() != null;
                // The ascent is negative, so this baseline centres the text's height on y.
                float baseline = y - (valuePaint.ascent() + valuePaint.descent()) / 2f;
                // With a label, the value moves up half a line and the label down half a line, so
                // the pair is centred on the slice's midpoint.
                canvas.drawText(text, x, withLabel ? baseline - lineHeight / 2f : baseline, valuePaint);
                if (withLabel) {
                    canvas.drawText(e.getLabel(), x, baseline + lineHeight / 2f, labelPaint);
                }
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float holeR) {
        if (!drawCenterText || centerText == null || centerText.length() == 0) {
            return;
        }
        // Text fits into the hole, or across the whole pie when there is no hole.
        float boxRadius = holeR > 0f ? holeR : radius;
        // The text box is 90 % of that diameter: a 100 px hole gives a box 180 px wide.
        int width = (int) (boxRadius * 2f * 0.9f);
        if (width <= 0) {
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(),
                centerTextPaint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // Moves the origin so that the laid-out block is centred on the pie's centre.
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private float legendLineHeight() {
        return legendPaint.descent() - legendPaint.ascent();
    }

    private float legendWidth(List<PieEntry> entries) {
        float widest = 0f;
        for (PieEntry e : entries) {
            if (e.getLabel() != null) {
                widest = Math.max(widest, legendPaint.measureText(e.getLabel()));
            }
        }
        // Example at density 3: a widest label of 120 px plus (8 + 5) × 3 = 39 px for the square
        // and gap gives 159 px.
        return (LEGEND_FORM_SIZE + LEGEND_FORM_TO_TEXT) * density + widest;
    }

    /** One colour square and label per entry, stacked (vertical) or in a row (horizontal). */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        List<PieEntry> entries = set.getEntries();
        float lineHeight = legendLineHeight();
        float formSize = LEGEND_FORM_SIZE * density;
        float xOffset = LEGEND_X_OFFSET * density;
        float yOffset = legend.getYOffset() * density;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float ySpace = legend.getYEntrySpace() * density;
        float xSpace = legend.getXEntrySpace() * density;

        float blockWidth = 0f;
        float blockHeight;
        if (vertical) {
            blockWidth = legendWidth(entries);
            // n lines and the n - 1 gaps between them.
            blockHeight = entries.size() * lineHeight + Math.max(0, entries.size() - 1) * ySpace;
        } else {
            for (PieEntry e : entries) {
                blockWidth += (LEGEND_FORM_SIZE + LEGEND_FORM_TO_TEXT) * density + xSpace
                        + (e.getLabel() != null ? legendPaint.measureText(e.getLabel()) : 0f);
            }
            // Each entry added a trailing space, so the last one, which has nothing after it, is
            // taken off.
            blockWidth -= xSpace;
            blockHeight = lineHeight;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - xOffset - blockWidth;
                break;
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            default:
                // LEFT and any other value place the block at the left offset.
                x = xOffset;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = yOffset;
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                // BOTTOM and any other value place the block above the bottom offset.
                y = getHeight() - yOffset - blockHeight;
        }
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel();
            slicePaint.setColor(set.getColors().get(i % set.getColors().size()));
            // Centres the colour square vertically within the text line.
            float formTop = y + (lineHeight - formSize) / 2f;
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, slicePaint);
            float textX = x + formSize + LEGEND_FORM_TO_TEXT * density;
            if (label != null) {
                // Subtracting the negative ascent places the baseline so that the text's top sits
                // at y.
                canvas.drawText(label, textX, y - legendPaint.ascent(), legendPaint);
            }
            if (vertical) {
                y += lineHeight + ySpace;
            } else {
                // The next entry starts after this label and the entry space.
                x = textX + (label != null ? legendPaint.measureText(label) : 0f) + xSpace;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, or with both rotation and tap highlighting off, touches get the default
        // View handling.
        if (data == null || (!rotationEnabled && !highlightPerTapEnabled)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downAngle = angleOf(downX, downY);
                downRotation = rotationAngle;
                dragging = false;
                // Claiming the down event makes the rest of the gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && rotationEnabled && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    // Once a drag starts, ancestors are told not to take over the gesture, for
                    // example to scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // The pie turns by the angle the finger has swept around the centre. Example:
                    // rotation 270, finger moving from 350° to 5° gives (270 + 5 - 350 + 360) %
                    // 360 = 285, a 15° clockwise turn across 0.
                    rotationAngle = (downRotation + angleOf(event.getX(), event.getY()) - downAngle + 360f) % 360f;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && highlightPerTapEnabled) {
                    int index = sliceAt(event.getX(), event.getY());
                    // A tap on the highlighted slice clears it; a tap outside the slices returns
                    // -1 and also clears it.
                    highlighted = index == highlighted ? -1 : index;
                    invalidate();
                    // Runs any click listener and the accessibility click event for the tap.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Angle of a point around the centre, degrees clockwise from three o'clock, 0 to 360. */
    private float angleOf(float x, float y) {
        // atan2 with y pointing down gives clockwise angles: a point straight below the centre
        // gives 90.
        float a = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return a < 0f ? a + 360f : a;
    }

    /** Index of the slice under a point, or -1 outside the pie or inside the hole. */
    private int sliceAt(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        // The test uses the plain radius, so the part of a highlighted slice that sticks out does
        // not count as a hit.
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        // The angle is taken relative to the first slice's start and brought into 0 to 360: a
        // touch at 0° with rotation 270 gives (-270 % 360 + 360) % 360 = 90.
        float angle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        // Sweeps are added until the touch angle falls before a slice's end: values 1, 2 and 3 end
        // at 60°, 180° and 360°, so an angle of 90 gives index 1.
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            if (angle < start) {
                return i;
            }
        }
        // Reached when the touch lies past the drawn slices, for example while animateY has phaseY
        // below 1.
        return -1;
    }

    /**
     * These three sizes are in dp and are converted with density where they are used.
     */
    private static final float LEGEND_X_OFFSET = 5f;
    private static final float LEGEND_FORM_SIZE = 8f;
    private static final float LEGEND_FORM_TO_TEXT = 5f;
}
