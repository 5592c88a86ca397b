package com.ralnenix.blossom.ogkitcompat;

import app.AppModuleHelpers;

import com.ralnenix.blossom.base.PostCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import timber.log.Timber;

public final class PostCreateSetup implements KoinComponent {
    public static final int $stable = 0;

    /**
     * Every PostCreate hook runs once, here in the constructor, resolved from the Koin root scope.
     */
    public PostCreateSetup() {
        Scope scope = ((ScopeRegistry) MathKt.getKoin().scopeRegistry).rootScope;
        ArrayList allNonNull = AppModuleHelpers.getAllNonNull(Reflection.factory, PostCreate.class, scope);
        // keep only one instance per component class
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        // The first instance of each runtime class wins and later ones are dropped. Order from
        // getAllNonNull is kept.
        for (Object obj2 : allNonNull) {
            if (hashSet.add(Reflection.factory.getOrCreateKotlinClass(obj2.getClass()))) {
                arrayList.add(obj2);
            }
        }

        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PostCreate postCreate = (PostCreate) it.next();
            Timber.Forest.v("postCreate: %s", postCreate.getClass().getSimpleName());
            // An Exception from one hook is logged and the rest still run. Errors are not caught.
            try {
                postCreate.onPostCreate();
            } catch (Exception e) {
                Timber.Forest.e(e);
            }
        }
        // Counts distinct classes, e.g. five instances of three classes logs 3.
        Timber.Forest.v("Components(#%d) onPostCreate called", new Object[]{CollectionsKt.toList(arrayList).size()});
    }

    @Override
    public final Koin getKoin() {
        return MathKt.getKoin();
    }
}
