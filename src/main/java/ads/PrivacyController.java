/*
 * Answers the CSJ SDK's privacy queries through TTCustomController. Every overridden method, alist
 * included, returns false, so the SDK is refused the Android ID, location, messages, audio
 * recording, phone state, Wi-Fi state and external storage writes.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class PrivacyController extends TTCustomController {
    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() { return false; }
    @Override
    public final boolean isCanUseLocation() { return false; }
    @Override
    public final boolean isCanUseMessage() { return false; }
    @Override
    public final boolean isCanUsePermissionRecordAudio() { return false; }
    @Override
    public final boolean isCanUsePhoneState() { return false; }
    @Override
    public final boolean isCanUseWifiState() { return false; }
    @Override
    public final boolean isCanUseWriteExternal() { return false; }
}
