// Stand-in for the Tencent effect player's cancelable task (engine not served): a Runnable that a
// later cancel() marks, for the task to check between its steps.
package com.tencent.tcmediax.tceffectplayer.thread;

public abstract class CancelableTask implements Runnable {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
