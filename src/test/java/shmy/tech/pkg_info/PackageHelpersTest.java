/*
 * Installs one package through Robolectric's PackageManager shadow and reads it back through the
 * package helpers: label, version, source path, signatures, signing history, installer and install
 * source. A second test checks that an unknown name raises NameNotFoundException with a message
 * naming that package.
 */
package shmy.tech.pkg_info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.norrotro.m_mob.PackageInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class PackageHelpersTest {
    private static final String PACKAGE = "com.example.reader";
    private static final Signature SIGNATURE = new Signature("0a1b2c3d");

    private PackageManager pm;

    @Before
    public void installPackage() {
        Context context = RuntimeEnvironment.getApplication();
        // The helpers are tested against this same PackageManager, which the shadow calls below
        // configure.
        pm = AppContextHelper.getPackageManager(context);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = "2.5.1";
        // Sets versionCodeMajor 3 and versionCode 7, since the high 32 bits are 3 and the low are
        // 7, so the int version code read later is 7.
        info.setLongVersionCode(0x300000007L);
        info.signatures = new Signature[] {SIGNATURE};
        info.signingInfo = new SigningInfo();
        // One signer, with a past-signing history of that same signer, so the multiple-signer
        // check later gives false.
        shadowOf(info.signingInfo).setSignatures(info.signatures);
        shadowOf(info.signingInfo).setPastSigningCertificates(info.signatures);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.nonLocalizedLabel = "Reader";
        info.applicationInfo.sourceDir = "/data/app/" + PACKAGE + "/base.apk";
        shadowOf(pm).installPackage(info);
        // The installer is set both as the legacy installer name and as InstallSourceInfo, because
        // the helpers read each form.
        pm.setInstallerPackageName(PACKAGE, "com.example.store");
        shadowOf(pm).setInstallSourceInfo(PACKAGE, "com.example.store", "com.example.store");
    }

    @Test
    public void readsLabelVersionSourceSigningAndInstallerOfAnInstalledPackage() throws Exception {
        // Requests both the legacy signatures and SigningInfo, which the signature helpers and the
        // signing helpers read respectively.
        PackageInfo info = PackageQueryHelper.getPackageInfo(pm, PACKAGE,
                PackageManager.GET_SIGNATURES | PackageManager.GET_SIGNING_CERTIFICATES);
        ApplicationInfo app = PackageInfoHelper.getApplicationInfo(info);
        assertEquals("Reader", PackageQueryHelper.loadLabel(app, pm).toString());
        assertEquals("2.5.1", PackageInfoUtils.getVersionName(info));
        assertEquals(0x300000007L, PackageQueryHelper.getLongVersionCode(info));
        assertEquals(7, AppContextHelper.getVersionCode(info));
        assertEquals("/data/app/" + PACKAGE + "/base.apk", AppContextHelper.getSourceDir(app));

        // toBytes must give the same bytes as Signature.toByteArray of the installed signature.
        assertArrayEquals(SIGNATURE.toByteArray(), PackageInfoUtils.toBytes(PackageInfoUtils.getSignatures(info)[0]));
        SigningInfo signing = AppContextHelper.getSigningInfo(info);
        assertArrayEquals(new Signature[] {SIGNATURE}, PackageQueryHelper.getApkSigners(signing));
        assertArrayEquals(new Signature[] {SIGNATURE}, PackageInfoUtils.getSigningHistory(signing));
        assertFalse(PackageInfoHelper.hasMultipleSigners(signing));

        assertEquals("com.example.store", PackageInfoUtils.getInstallerName(pm, PACKAGE));
        InstallSourceInfo source = PackageInfoUtils.getInstallSource(pm, PACKAGE);
        assertEquals("com.example.store", PackageInfoHelper.getInitiatingPackageName(source));
    }

    @Test
    public void unknownPackageGivesItsNotFoundMessage() {
        try {
            PackageQueryHelper.getPackageInfo(pm, "com.example.absent", 0);
        } catch (PackageManager.NameNotFoundException e) {
            assertTrue(PackageInfoUtils.getErrorMessage(e).contains("com.example.absent"));
            return;
        }
        // Reached only when no exception is thrown, so the test fails.
        throw new AssertionError("no NameNotFoundException");
    }
}
