/*
 * Builds the cookies for the current app and signed-in user and shares the latest set with every
 * subscriber. The first call to observeCookies pairs the app from LionStore with the user profile
 * from UserStore, turns each pair into Cookies and feeds a single cached subject. Later calls
 * reuse that subject without subscribing to the sources again.
 */
package com.obvimex.chimp.data.stores;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.google.gson.Gson;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.ZooCachedUser;
import com.obvimex.chimp.data.api.model.lion.LionApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import timber.log.Timber;

@Singleton
public class CookieStore {
   private Subject<Cookies, Cookies> cookiesSubject;

   private final LionStore lionStore;
   private final UserStore userStore;
   final Gson gson;

   @Inject
   public CookieStore(LionStore lionStore, UserStore userStore, Gson gson) {
      this.lionStore = lionStore;
      this.userStore = userStore;
      this.gson = gson;
   }

   public Observable<Cookies> observeCookies() {
      // The subject and its upstream subscription are created only once; later calls return a
      // stream over the same subject.
      if (cookiesSubject == null) {
         // Seeded with null so the subject holds a value before the first pair arrives; the filter
         // at the end hides it.
         cookiesSubject = BehaviorSubject.create((Cookies) null);
         // Wraps the subject so that calls into it are serialized.
         cookiesSubject = new SerializedSubject<>(cookiesSubject);

         Observable<Pair<LionApp, UserProfile>> cookiesObs =
               RxUtil.zipPairs(lionStore.getApp(), userStore.observeProfile());
         cookiesObs.map(new Func1<Pair<LionApp, UserProfile>, Cookies>() {
               @Override
               public Cookies call(Pair<LionApp, UserProfile> pair) {
                  return buildCookies(pair);
               }

               // With no profile, user_token and local_user are both put as null; otherwise
               // local_user holds the UTF-8 URL-encoded JSON of the cached user and is left out if
               // encoding fails.
               public Cookies buildCookies(Pair<LionApp, UserProfile> pair) {
                  LionApp app = pair.first;
                  UserProfile userProfile = pair.second;

                  Map<String, String> params = new ArrayMap<>();

                  if(userProfile != null) {
                     ZooCachedUser zooUser = userProfile.getZooCachedUser();
                     String json = gson.toJson(zooUser);
                     String jsonEncoded = null;

                     try {
                        jsonEncoded = URLEncoder.encode(json, "UTF-8");
                     } catch(UnsupportedEncodingException e) {
                        Timber.e(e, "Can't urlencode local_user json");
                     }

                     params.put("user_token", userProfile.userToken);
                     if(jsonEncoded != null) params.put("local_user", jsonEncoded);
                  } else {
                     params.put("user_token", null);
                     params.put("local_user", null);
                  }

                  // The cookie domain comes from the app's config, not from the user profile.
                  return new Cookies(app.config.cookieDomain, params);
               }
         }).subscribe((Observer<? super Cookies>) cookiesSubject);
      }

      // Drops the initial null so subscribers only see built cookies.
      return RxUtil.filterNotNull(cookiesSubject);
   }
}
