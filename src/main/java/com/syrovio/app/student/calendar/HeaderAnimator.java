/*
 * Animates a StickyLayout header's height from its own thread, posting one height per step to the
 * layout with ten milliseconds between posts. When asked, it afterwards records the end height as
 * the layout's original height.
 */
package com.syrovio.app.student.calendar;

class HeaderAnimator extends Thread {
    final StickyLayout layout;
    private final int startHeight;
    private final int steps;
    private final float stepSize;
    private final int finalHeight;
    private final boolean applyOriginal;

    HeaderAnimator(StickyLayout layout, String name,
                          int steps, int finalHeight, int startHeight,
                          float stepSize, boolean applyOriginal) {
        super(name);
        this.layout=layout;
        this.steps = steps;
        this.finalHeight = finalHeight;
        this.startHeight=startHeight;
        this.stepSize = stepSize;
        this.applyOriginal = applyOriginal;
    }

    public void run() {
        for (int step = 0; step < steps; step++) {
            // The last step uses finalHeight exactly: steps 5, start 100, stepSize 10 and final
            // 150 post 100, 110, 120, 130, 150.
            final int height = (step == steps - 1) ? finalHeight : (int) (startHeight + stepSize * step);
            layout.post(new HeaderHeightUpdater(this, height));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt only cuts one pause short; the loop keeps posting.
                e.printStackTrace();
            }
        }

        if (applyOriginal)
            layout.setOriginalHeaderHeight(finalHeight);
    }}
