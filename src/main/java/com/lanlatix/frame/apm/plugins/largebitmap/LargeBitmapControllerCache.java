/*
 * Process-wide map from an image source URI string to the controller built for it, held through
 * weak references so the map does not keep controllers alive. LargeBitmapDraweeBuilder fills it.
 * LargeBitmapRequestListener reads and removes entries when a request succeeds or fails.
 * LargeBitmapPlugin clears it whenever an activity is destroyed. Lookups drop an entry whose
 * controller has been garbage-collected.
 */
package com.lanlatix.frame.apm.plugins.largebitmap;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class LargeBitmapControllerCache {
    public ConcurrentHashMap<String, WeakReference<com.facebook.drawee.controller.AbstractDraweeController>> controllerMap = new ConcurrentHashMap();

    /**
     * The instance is created when SingletonHolder is first initialised, which the JVM does once
     * under its class-initialisation lock.
     */
    public static class SingletonHolder {
        public static final LargeBitmapControllerCache instance = new LargeBitmapControllerCache();

        private SingletonHolder() {
        }

        public static LargeBitmapControllerCache get() {
            return instance;
        }
    }

    private LargeBitmapControllerCache() {
    }

    public static LargeBitmapControllerCache getInstance() {
        return SingletonHolder.get();
    }

    public void clear() {
        this.controllerMap.clear();
    }

    /**
     * Returns null both when no entry exists and when the referent was collected. In the second
     * case the stale entry is also removed.
     */
    public com.facebook.drawee.controller.AbstractDraweeController getController(String str) {
        com.facebook.drawee.controller.AbstractDraweeController controller = null;
        WeakReference weakReference = (WeakReference) this.controllerMap.get(str);
        if (weakReference != null) {
            controller = (com.facebook.drawee.controller.AbstractDraweeController) weakReference.get();
            if (controller == null) {
                this.controllerMap.remove(str);
            }
        }
        return controller;
    }

    /**
     * Prunes a collected entry the same way getController does, but returns true only for a
     * controller that is still reachable.
     */
    public boolean hasController(String str) {
        boolean z = false;
        WeakReference weakReference = (WeakReference) this.controllerMap.get(str);
        if (weakReference != null) {
            com.facebook.drawee.controller.AbstractDraweeController controller = (com.facebook.drawee.controller.AbstractDraweeController) weakReference.get();
            if (controller == null) {
                this.controllerMap.remove(str);
            }
            if (controller != null) {
                z = true;
            }
        }
        return z;
    }

    public void removeController(String str) {
        if (this.controllerMap.containsKey(str)) {
            this.controllerMap.remove(str);
        }
    }

    /**
     * Replaces any existing entry for the key. A null controller gives an entry that later reads
     * as absent and is pruned.
     */
    public void putController(String str, com.facebook.drawee.controller.AbstractDraweeController controller) {
        this.controllerMap.put(str, new WeakReference(controller));
    }
}
