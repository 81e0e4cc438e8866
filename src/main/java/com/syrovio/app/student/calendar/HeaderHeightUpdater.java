/*
 * Holds one height, fixed when HeaderAnimator posts it, and sets that height on the animator's
 * layout when run.
 */
package com.syrovio.app.student.calendar;

class HeaderHeightUpdater implements Runnable {
    final HeaderAnimator animator;
    private final int height;

    HeaderHeightUpdater(HeaderAnimator animator, int height) {
        this.animator = animator;
        this.height = height;
    }

    public void run() {
        animator.layout.setHeaderHeight(height);
    }
}
