package bolts;

/**
 * If this object is collected while still holding the task, the task's error is reported as
 * unobserved.
 */
class SssssSsSss_2 {
    public Task<?> sss55SSsS5;

    public SssssSsSss_2(Task<?> task) {
        this.sss55SSsS5 = task;
    }

    // Reports the task's error to the handler if the task was never marked as observed.
    @Override
    public void finalize() throws Throwable {
        try {
            Task<?> task = this.sss55SSsS5;
            if (task != null) {
                Task.UnobservedExceptionHandler unobservedExceptionHandler = Task.getUnobservedExceptionHandler();
                if (unobservedExceptionHandler != null) {
                    unobservedExceptionHandler.unobservedException(task, new UnobservedTaskException(task.getError()));
                }
            }
        } finally {
            // The finally block keeps the superclass finalizer running even if the handler throws.
            super.finalize();
        }
    }

    // Drops the task so nothing is reported on finalization.
    public void sss55SSsS5() {
        this.sss55SSsS5 = null;
    }
}
