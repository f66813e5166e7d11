package app.clock;

public abstract class Clock {
    /**
     * The default system clock, which defers to {@code System.nanoTime()}.
     */
    private static final Clock system = new Clock() {
        @Override
        public long nanoTime() {
            // System.nanoTime is monotonic, so readings measure elapsed time and never give a time
            // of day.
            return System.nanoTime();
        }
    };

    protected Clock() {
    }

    /**
     * Returns the current value of the clock, in nanoseconds.
     */
    public abstract long nanoTime();

}
