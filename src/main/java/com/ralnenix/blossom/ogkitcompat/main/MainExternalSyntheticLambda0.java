/*
 * Holds one integer chosen at construction, and on each invoke returns a value picked by that
 * integer. The values are kotlinx.serialization serializers for singleton tracking screens and
 * campaign game mechanics, a simple enum serializer for BraFit, an enum serializer with custom
 * element names for Precondition, Unit, or a Koin parameters holder. Nothing is cached: cases 1 to
 * 27 build a new serializer on every call.
 */
package com.ralnenix.blossom.ogkitcompat.main;

import com.ralnenix.appkit.tracking.event.View;
import com.ralnenix.appkit.xadeal.model.Campaign;
import com.ralnenix.appkit.xadeal.model.Campaign$GameMechanic$ShakeADeal$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;
import com.ralnenix.blossom.brafittingguide.entities.BraFit;
import com.ralnenix.blossom.coordinator.behavior.Precondition;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.core.parameter.ParametersHolderKt;

public final class MainExternalSyntheticLambda0 implements Function0 {
    /**
     * Fixed for the life of the instance. Values outside 0 to 28, including negative ones, reach
     * the default branch.
     */
    public final int switching_field;

    public MainExternalSyntheticLambda0(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Returns the Unit singleton without doing any work, and case 28 returns the same.
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 23 each pair a View.Screen object with its fully qualified serial
                // name and an empty annotation array. The serializer writes the object as an empty
                // structure and decodes back to that same INSTANCE.
                View.Screen.CatalogScannerScan screen = View.Screen.CatalogScannerScan.INSTANCE;
                Annotation[] annotationArr = {};
                // The serial name is a literal, so renaming the class leaves the name used in
                // encoded data unchanged.
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.CatalogScannerScan", screen, annotationArr);
            case 2:
                View.Screen.CategoryMenu screen2 = View.Screen.CategoryMenu.INSTANCE;
                Annotation[] annotationArr2 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.CategoryMenu", screen2, annotationArr2);
            case 3:
                View.Screen.Checkout screen3 = View.Screen.Checkout.INSTANCE;
                Annotation[] annotationArr3 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Checkout", screen3, annotationArr3);
            case 4:
                View.Screen.CountryScreen screen4 = View.Screen.CountryScreen.INSTANCE;
                Annotation[] annotationArr4 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.CountryScreen", screen4, annotationArr4);
            case 5:
                View.Screen.DealsOnboarding screen5 = View.Screen.DealsOnboarding.INSTANCE;
                Annotation[] annotationArr5 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboarding", screen5, annotationArr5);
            case 6:
                View.Screen.DealsOnboardingVideo screen6 = View.Screen.DealsOnboardingVideo.INSTANCE;
                Annotation[] annotationArr6 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.DealsOnboardingVideo", screen6, annotationArr6);
            case 7:
                View.Screen.DealsOverview screen7 = View.Screen.DealsOverview.INSTANCE;
                Annotation[] annotationArr7 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.DealsOverview", screen7, annotationArr7);
            case 8:
                View.Screen.Error screen8 = View.Screen.Error.INSTANCE;
                Annotation[] annotationArr8 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Error", screen8, annotationArr8);
            case 9:
                View.Screen.Home screen9 = View.Screen.Home.INSTANCE;
                Annotation[] annotationArr9 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Home", screen9, annotationArr9);
            case 10:
                View.Screen.InAppInboxMessage screen10 = View.Screen.InAppInboxMessage.INSTANCE;
                Annotation[] annotationArr10 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxMessage", screen10, annotationArr10);
            case 11:
                View.Screen.InAppInboxOverview screen11 = View.Screen.InAppInboxOverview.INSTANCE;
                Annotation[] annotationArr11 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.InAppInboxOverview", screen11, annotationArr11);
            case 12:
                View.Screen.Login screen12 = View.Screen.Login.INSTANCE;
                Annotation[] annotationArr12 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Login", screen12, annotationArr12);
            case 13:
                View.Screen.OrderConfirmation screen13 = View.Screen.OrderConfirmation.INSTANCE;
                Annotation[] annotationArr13 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.OrderConfirmation", screen13, annotationArr13);
            case 14:
                View.Screen.ProductDetailPage screen14 = View.Screen.ProductDetailPage.INSTANCE;
                Annotation[] annotationArr14 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailPage", screen14, annotationArr14);
            case 15:
                View.Screen.ProductList screen15 = View.Screen.ProductList.INSTANCE;
                Annotation[] annotationArr15 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.ProductList", screen15, annotationArr15);
            case 16:
                View.Screen.ProductListOfSearchResult screen16 = View.Screen.ProductListOfSearchResult.INSTANCE;
                Annotation[] annotationArr16 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.ProductListOfSearchResult", screen16, annotationArr16);
            case 17:
                View.Screen.Registration screen17 = View.Screen.Registration.INSTANCE;
                Annotation[] annotationArr17 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Registration", screen17, annotationArr17);
            case 18:
                View.Screen.Search screen18 = View.Screen.Search.INSTANCE;
                Annotation[] annotationArr18 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Search", screen18, annotationArr18);
            case 19:
                View.Screen.StorefinderStoreDetail screen19 = View.Screen.StorefinderStoreDetail.INSTANCE;
                Annotation[] annotationArr19 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreDetail", screen19, annotationArr19);
            case 20:
                View.Screen.StorefinderStoreOverviewList screen20 = View.Screen.StorefinderStoreOverviewList.INSTANCE;
                Annotation[] annotationArr20 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreOverviewList", screen20, annotationArr20);
            case 21:
                View.Screen.StorefinderStoreOverviewMap screen21 = View.Screen.StorefinderStoreOverviewMap.INSTANCE;
                Annotation[] annotationArr21 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.StorefinderStoreOverviewMap", screen21, annotationArr21);
            case 22:
                View.Screen.Welcome screen22 = View.Screen.Welcome.INSTANCE;
                Annotation[] annotationArr22 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Welcome", screen22, annotationArr22);
            case 23:
                View.Screen.Wishlist screen23 = View.Screen.Wishlist.INSTANCE;
                Annotation[] annotationArr23 = {};
                return new ObjectSerializer("com.ralnenix.appkit.tracking.event.View.Screen.Wishlist", screen23, annotationArr23);
            case 24:
                // Unlike the screen cases, the game mechanics carry one class annotation, a
                // JsonClassDiscriminator instance, which JSON polymorphic handling can read from
                // the descriptor.
                Campaign.GameMechanic.TapADeal gameMechanic = Campaign.GameMechanic.TapADeal.INSTANCE;
                Annotation[] annotationArr24 = {new Campaign$GameMechanic$ShakeADeal$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0()};
                // TapADeal is registered under the short serial name "TapADeal", while Unknown in
                // case 25 uses its qualified name. In polymorphic JSON these exact strings serve
                // as the type values.
                return new ObjectSerializer("TapADeal", gameMechanic, annotationArr24);
            case 25:
                Campaign.GameMechanic.Unknown gameMechanic2 = Campaign.GameMechanic.Unknown.INSTANCE;
                Annotation[] annotationArr25 = {new Campaign$GameMechanic$ShakeADeal$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0()};
                return new ObjectSerializer("com.ralnenix.appkit.xadeal.model.Campaign.GameMechanic.Unknown", gameMechanic2, annotationArr25);
            case 26:
                // BraFit constants are encoded by their own names, in the order values() returns
                // them, with no custom names or annotations.
                return EnumsKt.createSimpleEnumSerializer("com.ralnenix.blossom.brafittingguide.entities.BraFit", BraFit.values());
            case 27:
                // Enum serializer whose entries use custom serial names
                Precondition[] precondition2Values = Precondition.values();
                // Names are matched to Precondition.values() by index: the first constant gets
                // "pushEnabled" and the second gets "pushDisabled". Reordering the enum therefore
                // changes which constant each name belongs to.
                String[] strArr = {"pushEnabled", "pushDisabled"};
                // One slot per named constant. Both slots are null, so getOrNull below yields null
                // and no element annotations are added.
                Annotation[][] annotationArr26 = {null, null};
                // Sized by the constant count, and the loop adds exactly one element per constant.
                EnumDescriptor enumDescriptor2 = new EnumDescriptor("com.ralnenix.blossom.coordinator.behavior.Precondition", precondition2Values.length);
                for (int i = 0; i < precondition2Values.length; i++) {
                    Precondition precondition = precondition2Values[i];
                    // getOrNull returns null past the end of the array. For example, a third
                    // constant at index 2 would fall back to its own name().
                    String elementName = (String) ArraysKt.getOrNull(i, strArr);
                    if (elementName == null) {
                        elementName = precondition.name();
                    }
                    enumDescriptor2.addElement(elementName, false);
                    Annotation[] elementAnnotations = (Annotation[]) ArraysKt.getOrNull(i, annotationArr26);
                    if (elementAnnotations != null) {
                        for (Annotation annotation : elementAnnotations) {
                            List[] propertiesAnnotations = enumDescriptor2.propertiesAnnotations;
                            List list = propertiesAnnotations[enumDescriptor2.added];
                            // The list is created only when an annotation actually arrives,
                            // starting with capacity 1.
                            if (list == null) {
                                list = new ArrayList(1);
                                propertiesAnnotations[enumDescriptor2.added] = list;
                            }
                            list.add(annotation);
                        }
                    }
                }
                // The serializer maps each constant to the descriptor element with the same index,
                // so the names above follow the order of values().
                EnumSerializer enumSerializer26 = new EnumSerializer("com.ralnenix.blossom.coordinator.behavior.Precondition", precondition2Values);
                // Replacing the descriptor makes the serializer use the custom names built in the
                // loop instead of the plain constant names.
                enumSerializer26.overriddenDescriptor = enumDescriptor2;
                return enumSerializer26;
            case 28:
                return Unit.INSTANCE;
            default:
                // Any other integer yields a Koin ParametersHolder that holds the single value 10.
                return ParametersHolderKt.parametersOf(10);
        }
    }
}
