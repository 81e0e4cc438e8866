/*
 * A thread whose run returns at once, so starting it does no work.
 */
package com.syrovio.app.student.image;

public class EmptyThread extends Thread {

    @Override
    public void run() {
    }
}
