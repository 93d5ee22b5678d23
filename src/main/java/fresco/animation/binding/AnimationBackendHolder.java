/*
 * Keeps the LazyValue given at construction in one final public field and declares no methods.
 */
package fresco.animation.binding;

import com.facebook.fresco.animation.backend.sss55SSsS5_2;

public final class AnimationBackendHolder implements sss55SSsS5_2.sss55SSsS5_3 {
    public final LazyValue value;

    public AnimationBackendHolder(LazyValue lazyValue) {
        this.value = lazyValue;
    }
}
