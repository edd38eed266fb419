/*
 * Constructs each plugin under plain JUnit, with no Robolectric runner; non-null results confirm
 * construction, and the 10-second timeout catches a constructor that never returns.
 */
package tech.norrotro;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import shmy.tech.pkg_info.PackagePlugin;
import tech.norrotro.flutter_umeng_sdk.UmengSdkPlugin;
import tech.norrotro.m_mob.MobPlugin;

/** The plugin registrant creates each plugin; each constructor's state machine must return. */
public class PluginsTest {
    @Test(timeout = 10000)
    public void eachPluginLoadsAndItsConstructorReturns() {
        assertNotNull(new PackagePlugin());
        assertNotNull(new UmengSdkPlugin());
        assertNotNull(new MobPlugin());
    }
}
