/*
 * Implements the miitmdid IIdentifierListener callback for registration with that library; the
 * private constructor keeps INSTANCE the only object, so every registration shares it.
 */
package tech.norrotro.m_mob;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Single shared instance. Each OnSupport callback goes unchanged to MobNativeBridge.a.
 */
public final class IdentifierListener implements IIdentifierListener {
    
    public static final IdentifierListener INSTANCE = new IdentifierListener();
    
    private IdentifierListener() {}
    
    @Override
    public final void OnSupport(boolean support, IdSupplier supplier) {
        MobNativeBridge.a(support, supplier);
    }
}
