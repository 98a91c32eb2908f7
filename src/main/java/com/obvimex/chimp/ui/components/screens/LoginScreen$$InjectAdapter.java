/*
 * Supplies LoginScreen instances to the Dagger 1 object graph and fills their injected fields.
 * attach looks up one binding per injected store or service by key, plus a members-only binding
 * for the AuthScreen superclass. getDependencies reports all seven to the linker. get builds a
 * screen with the no-argument constructor and hands it to injectMembers, which assigns
 * LoginScreen's own fields and then lets the superclass binding fill the inherited ones. attach
 * has to run before get or injectMembers, because the binding fields stay null until then.
 */
package com.obvimex.chimp.ui.components.screens;

import com.obvimex.chimp.data.api.AccountService;
import com.obvimex.chimp.data.stores.FacebookStore;
import com.obvimex.chimp.data.stores.GoogleApiStore;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.OauthStore;
import com.obvimex.chimp.data.stores.UserStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injection binding.
 */
public final class LoginScreen$$InjectAdapter extends Binding<LoginScreen> implements MembersInjector<LoginScreen>, Provider<LoginScreen> {
    private Binding<UserStore> userStoreBinding;
    private Binding<FacebookStore> fbStoreBinding;
    private Binding<GoogleApiStore> googleStoreBinding;
    private Binding<OauthStore> oauthStoreBinding;
    private Binding<AccountService> accountServiceBinding;
    private Binding<LinkStore> linkStoreBinding;
    private Binding<AuthScreen> authScreenBinding;

    /**
     * The plain key lets LoginScreen be requested as a dependency, and the "members/" key lets
     * fields be injected into an existing instance; false makes it non-singleton, so every get()
     * builds a new screen.
     */
    public LoginScreen$$InjectAdapter() {
        super("com.obvimex.chimp.ui.components.screens.LoginScreen", "members/com.obvimex.chimp.ui.components.screens.LoginScreen", false, LoginScreen.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override public void attach(Linker linker) {
        userStoreBinding = (Binding<UserStore>) linker.requestBinding("com.obvimex.chimp.data.stores.UserStore", LoginScreen.class, getClass().getClassLoader());
        fbStoreBinding = (Binding<FacebookStore>) linker.requestBinding("com.obvimex.chimp.data.stores.FacebookStore", LoginScreen.class, getClass().getClassLoader());
        googleStoreBinding = (Binding<GoogleApiStore>) linker.requestBinding("com.obvimex.chimp.data.stores.GoogleApiStore", LoginScreen.class, getClass().getClassLoader());
        oauthStoreBinding = (Binding<OauthStore>) linker.requestBinding("com.obvimex.chimp.data.stores.OauthStore", LoginScreen.class, getClass().getClassLoader());
        accountServiceBinding = (Binding<AccountService>) linker.requestBinding("com.obvimex.chimp.data.api.AccountService", LoginScreen.class, getClass().getClassLoader());
        linkStoreBinding = (Binding<LinkStore>) linker.requestBinding("com.obvimex.chimp.data.stores.LinkStore", LoginScreen.class, getClass().getClassLoader());
        // A "members/" key asks only for AuthScreen's field injection, not a way to construct it;
        // the false and true flags loosen the linker's checks for this superclass request.
        authScreenBinding = (Binding<AuthScreen>) linker.requestBinding("members/com.obvimex.chimp.ui.components.screens.AuthScreen", LoginScreen.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members set and none into getBindings, because the screen
        // is built with a no-argument constructor and receives everything through fields.
        injectMembersBindings.add(userStoreBinding);
        injectMembersBindings.add(fbStoreBinding);
        injectMembersBindings.add(googleStoreBinding);
        injectMembersBindings.add(oauthStoreBinding);
        injectMembersBindings.add(accountServiceBinding);
        injectMembersBindings.add(linkStoreBinding);
        injectMembersBindings.add(authScreenBinding);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override public LoginScreen get() {
        LoginScreen result = new LoginScreen();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying its' dependencies.
     */
    @Override public void injectMembers(LoginScreen object) {
        // The fields are package-private in LoginScreen, so this adapter in the same package can
        // assign them directly.
        object.userStore = userStoreBinding.get();
        object.fbStore = fbStoreBinding.get();
        object.googleStore = googleStoreBinding.get();
        object.oauthStore = oauthStoreBinding.get();
        object.accountService = accountServiceBinding.get();
        object.linkStore = linkStoreBinding.get();
        // Inherited AuthScreen fields are filled last, by delegating to the superclass members
        // binding on the same object.
        authScreenBinding.injectMembers(object);
    }
}
