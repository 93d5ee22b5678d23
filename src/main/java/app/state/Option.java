/*
 * Declares five fixed Option constants and the OPTIONS array. Each entry's array position equals
 * its index, so OPTIONS[i].index == i for i from 0 to 4.
 */
package app.state;

/**
 * 选项
 */
public class Option {

    public static final Option OPTION_0 = new Option(0, true, false);
    /**
     * The only constant that is both enabled and hidden.
     */
    @Deprecated
    public static final Option OPTION_1 = new Option(1, true, true);
    public static final Option OPTION_2 = new Option(2, false, false);
    public static final Option OPTION_3 = new Option(3, true, false);
    public static final Option OPTION_4 = new Option(4, true, false);

    public static final Option[] OPTIONS = new Option[]{OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4};

    public final int index;
    public final boolean enabled;
    public final boolean hidden;

    public Option(int index, boolean enabled, boolean hidden) {
        this.index = index;
        this.enabled = enabled;
        this.hidden = hidden;
    }

}
