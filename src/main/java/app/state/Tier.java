/*
 * Defines twelve fixed Tier instances behind a private constructor, so no others exist and
 * identity comparison is reliable. TIERS holds them with position equal to index, except
 * TIER_10_LAST, which shares index 10 with TIER_10 and sits at position 11.
 */
package app.state;

/**
 * 阶段
 */
public class Tier {

    public static final Tier TIER_0 = new Tier(0, false);
    public static final Tier TIER_1 = new Tier(1, true);
    public static final Tier TIER_2 = new Tier(2, false);
    public static final Tier TIER_3 = new Tier(3, true);
    public static final Tier TIER_4 = new Tier(4, false);
    public static final Tier TIER_5 = new Tier(5, true);
    public static final Tier TIER_6 = new Tier(6, false);
    public static final Tier TIER_7 = new Tier(7, true);
    public static final Tier TIER_8 = new Tier(8, false);
    public static final Tier TIER_9 = new Tier(9, true);
    public static final Tier TIER_10 = new Tier(10, false);
    public static final Tier TIER_10_LAST = new Tier(10, true);
    public static final Tier[] TIERS = new Tier[]{TIER_0, TIER_1, TIER_2, TIER_3, TIER_4, TIER_5, TIER_6,
        TIER_7, TIER_8, TIER_9, TIER_10, TIER_10_LAST};

    public final int index;
    public final boolean isLast;

    private Tier(int index, boolean isLast) {
        this.index = index;
        this.isLast = isLast;
    }

    /**
     * A non-last tier returns the array entry after its index: TIER_0 gives TIER_1, and TIER_10
     * gives TIERS[11], which is TIER_10_LAST. Last tiers return themselves, so the index never
     * runs past 11.
     */
    public Tier next() {
        if (!isLast) {
            return TIERS[index + 1];
        }
        return this;
    }

    public boolean isBefore(Tier tier) {
        int tierIndex = tier.index;
        if (index < tierIndex) {
            return true;
        }
        // At equal indices, only a non-last tier or TIER_9 counts as before. So
        // TIER_10.isBefore(TIER_10_LAST) is true, the reverse is false, and
        // TIER_1.isBefore(TIER_1) is false.
        if (!isLast || TIER_9 == this) {
            if (index == tierIndex) {
                return true;
            }
        }
        return false;
    }

}
