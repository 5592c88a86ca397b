/*
 * Runs every PostCreate component registered in the global Koin root scope, once per class, as
 * soon as an instance is constructed. Components are taken in the order the scope returns them,
 * and duplicates by class are dropped. Each remaining component then gets a verbose log line and
 * an onPostCreate call inside its own try block, and a final line logs how many ran.
 */
package com.ralnenix.blossom.ogkitcompat;

import com.ralnenix.blossom.base.PostCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import timber.log.Timber;
import org.koin.core.context.GlobalContext;

public final class PostCreateSetup implements KoinComponent {
    public static final int $stable = 0;

    public PostCreateSetup() {
        Scope scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        List allNonNull = scope.getAll(Reflection.getOrCreateKotlinClass(PostCreate.class));
        // keep only one instance per component class
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : allNonNull) {
            // add returns false for a class already seen, so with two instances of one class only
            // the first is kept.
            if (hashSet.add(Reflection.getOrCreateKotlinClass(obj2.getClass()))) {
                arrayList.add(obj2);
            }
        }

        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PostCreate postCreate = (PostCreate) it.next();
            Timber.Forest.v("postCreate: %s", postCreate.getClass().getSimpleName());
            try {
                postCreate.onPostCreate();
            } catch (Exception e) {
                Timber.Forest.e(e);
            }
        }
        Timber.Forest.v("Components(#%d) onPostCreate called", new Object[]{CollectionsKt.toList(arrayList).size()});
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
