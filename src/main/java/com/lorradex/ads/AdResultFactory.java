/*
 * Decides whether an ad request may join a merged request and, if so, builds the AdRecord that
 * describes it. create first requires an enabled config that allows the slot type, then takes the
 * physical path in same mode or the logical path in core mode; each path runs checkEligibility
 * before building a record. Physical records are type 1 and keyed by the request's code id, with
 * user hashes unless user data is disabled. Logical records are type 2 and keyed by the hashed
 * core rit. Refusals are returned as error reasons.
 */
package com.lorradex.ads;

import android.text.TextUtils;

import com.lorradex.meta.BuildInfo;
import com.lorradex.request.AdRequestInfo;
import com.lorradex.util.HashUtil;

@BuildInfo(version = {0, 1, 858, 47})
public final class AdResultFactory {
    public static AdLoadResult create(AdRequestInfo request, int slotType, int requestType, String coreRit, MergeConfig config) {
        if (config != null && config.isEnabled()) {
            // The slot type is checked before the mode, so an unsupported slot is reported even
            // when neither mode is set.
            if (!config.allowsGroup(slotType)) {
                return AdLoadResult.fromError("unsupported_slot_type");
            }
            if (config.isSameMode()) {
                return createPhysical(request, requestType, config);
            }
            if (config.isCoreMode()) {
                return createLogical(request, slotType, requestType, coreRit, config);
            }
            // Enabled but in neither same nor core mode is treated the same as disabled.
            return AdLoadResult.fromError("disabled");
        }
        return AdLoadResult.fromError("disabled");
    }

    public static AdLoadResult createLogical(AdRequestInfo request, int slotType, int requestType, String coreRit, MergeConfig config) {
        String reason = checkEligibility(request, requestType);
        if (!TextUtils.isEmpty(reason)) {
            return AdLoadResult.fromError(reason);
        }
        return coreResult(request, slotType, coreRit, config);
    }

    private static AdRecord buildBasicRecord(AdRequestInfo request) {
        return new AdRecord(1, request.getCodeId(), 0, 0, widthOf(request), heightOf(request), "", "", "", "");
    }

    private static AdRecord buildCoreRecord(AdRequestInfo request, int slotType, String coreRit, MergeConfig config) {
        boolean includeUserData;
        // A null config keeps user data; only an explicit disable clears both user hashes.
        if (config != null && !config.isUserDataEnabled()) {
            includeUserData = false;
        } else {
            includeUserData = true;
        }
        String userIdHash = includeUserData ? hash(request.getUserId()) : "";
        String userDataHash = includeUserData ? hash(request.getUserData()) : "";
        return new AdRecord(2, "", slotType, 0, widthOf(request), heightOf(request), userIdHash, userDataHash, hash(coreRit), "");
    }

    public static AdLoadResult createPhysical(AdRequestInfo request, int requestType, MergeConfig config) {
        String reason = checkEligibility(request, requestType);
        if (!TextUtils.isEmpty(reason)) {
            return AdLoadResult.fromError(reason);
        }
        return physicalResult(request, config);
    }

    private static String checkEligibility(AdRequestInfo request, int requestType) {
        // Checks run in a fixed order, and the first failing one names the reason; an empty string
        // means eligible. A null request is caught here as empty_rit, so the record builders can
        // dereference it.
        if (requestType != 5) {
            return "not_get_ads";
        }
        if (request != null && !TextUtils.isEmpty(request.getCodeId())) {
            // DSP requests and requests with bid markup cannot be merged.
            if (!request.isDsp() && TextUtils.isEmpty(request.getBidAdm())) {
                if (request.getMediationConfig() != null) {
                    return "unsupported_mediation";
                }
                return "";
            }
            return "dsp_or_bidadm";
        }
        return "empty_rit";
    }

    private static AdLoadResult physicalResult(AdRequestInfo request, MergeConfig config) {
        if (config != null && !config.isUserDataEnabled()) {
            return AdLoadResult.fromRecord(buildBasicRecord(request));
        }
        return AdLoadResult.fromRecord(buildFullRecord(request));
    }

    private static AdLoadResult coreResult(AdRequestInfo request, int slotType, String coreRit, MergeConfig config) {
        if (TextUtils.isEmpty(coreRit)) {
            return AdLoadResult.fromError("core_rit_empty");
        }
        return AdLoadResult.fromRecord(buildCoreRecord(request, slotType, coreRit, config));
    }

    private static AdRecord buildFullRecord(AdRequestInfo request) {
        return new AdRecord(1, request.getCodeId(), 0, 0, widthOf(request), heightOf(request), hash(request.getUserId()),
                hash(request.getUserData()), "", "");
    }

    // Empty input and a null hash both become an empty string, so records never hold null.
    private static String hash(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String hashed = HashUtil.hash(value);
        if (hashed == null) {
            return "";
        }
        return hashed;
    }

    private static int heightOf(AdRequestInfo request) {
        float expressHeight = request.getExpressViewHeight();
        // The express size wins when positive and is rounded, for example 320.6 becomes 321;
        // otherwise the image size is used.
        if (expressHeight > 0.0F) {
            return Math.round(expressHeight);
        }
        return request.getImageHeight();
    }

    private static int widthOf(AdRequestInfo request) {
        float expressWidth = request.getExpressViewWidth();
        if (expressWidth > 0.0F) {
            return Math.round(expressWidth);
        }
        return request.getImageWidth();
    }
}
