package bolts;

/**
 * If this object is collected while still holding the task, the task's error is reported as
 * unobserved.
 */
class UnobservedTaskErrorNotifier {
    public Task<?> task;

    public UnobservedTaskErrorNotifier(Task<?> task) {
        this.task = task;
    }

    // Reports the task's error to the handler if the task was never marked as observed.
    @Override
    public void finalize() throws Throwable {
        try {
            Task<?> task = this.task;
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
    public void setObserved() {
        this.task = null;
    }
}
