/*
 * Issues one generic capture request for a user profile. The query's parameter templates are
 * filled from that profile, and the path is made relative by dropping a leading slash.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.PaginatedResponse;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.query.GenericCaptureQuery;
import com.obvimex.chimp.util.Templates;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class CaptureQueryStore$4$1 implements Func1 {

    CaptureQueryStore$4$1(CaptureQueryStore$4 parent, GenericCaptureQuery query) {
        this.parent = parent;
        this.query = query;
    }

    final CaptureQueryStore$4 parent;
    final GenericCaptureQuery query;

    public Observable<? extends PaginatedResponse> fetchGenericResponse(UserProfile userProfile) {
        final Map<String, String> values = Templates.fillTemplateValues(this.query.params, userProfile);

        String path = this.query.path;
        // The path must be non-empty, or substring throws. Only one slash is dropped, so
        // "/captures" becomes "captures" and "//captures" becomes "/captures".
        if (path.substring(0, 1).equals("/")) path = path.substring(1);

        return RxUtil.flatten(
                this.parent.store.networkStore.retryOnNetwork(
                        this.parent.store.captureService.getTypedModels(path, values)));
    }

    @Override
    public Object call(Object userProfile) {
        return fetchGenericResponse((UserProfile) userProfile);
    }
}
