/*
 * Picks a tenant from the device's configured locales. Locales are tried in the user's priority
 * order, and for each one the tenants are scanned in provider order. The first tenant whose locale
 * set contains that locale wins. Null locale entries are skipped, and the result is null when
 * nothing matches.
 */
package com.ralnenix.ogkit.base.tenant;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import androidx.core.os.ConfigurationCompat;

import java.util.Iterator;
import java.util.Locale;

public final class SystemLocaleTenantMapping {
  public final AssetsFilesTenantsProvider tenantsProvider;

  public final Context context;

  public SystemLocaleTenantMapping(Context context, AssetsFilesTenantsProvider tenantsProvider) {
    this.context = context;
    this.tenantsProvider = tenantsProvider;
  }

  public final Tenant findTenantFromSystemLocale() {
    LocaleListCompat localeList = ConfigurationCompat.getLocales(context.getResources().getConfiguration());
    for (int position = 0; position < localeList.size(); position++) {
      Tenant firstSupportedTenant;
      Locale locale = localeList.get(position);
      if (locale != null) {
        Iterator iterator = AssetsFilesTenantsProviderExtKt.getTenants(tenantsProvider).iterator();
        while (true) {
          if (!iterator.hasNext()) {
            firstSupportedTenant = null;
            break;
          }
          Tenant tenant = (Tenant) iterator.next();
          // The match is exact Locale equality, so a tenant listing only "de" does not match a
          // system locale of "de_DE".
          if (tenant.getLocales().contains(locale)) {
            firstSupportedTenant = tenant;
            break;
          }
        }
        if (firstSupportedTenant != null) {
          return firstSupportedTenant;
        }
      }
    }
    // Reached when the locale list is empty or no tenant supports any of its locales.
    return null;
  }
}
