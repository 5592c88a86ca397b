/*
 * Holds twelve final references that are assigned once in the constructor and read directly as
 * public fields: three configuration flows plus providers, handlers and controllers. It has no
 * behaviour of its own, so adding a dependency means adding a field, a constructor parameter and
 * an assignment.
 */
package com.ralnenix.ogkit.web.webview;

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration;
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration;
import com.ralnenix.ogkit.navigation.Navigator;
import com.ralnenix.ogkit.network.SessionRepository;
import com.ralnenix.ogkit.network.UserAgentProvider;
import com.ralnenix.ogkit.tracking.api.TrackingDealer;
import com.ralnenix.ogkit.web.FallbackUrlProvider;
import com.ralnenix.ogkit.web.UrlToTitleMapping;
import com.ralnenix.ogkit.web.WebFeatureConfiguration;
import com.ralnenix.ogkit.web.banner.BannerProvider;
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController;

import kotlinx.coroutines.flow.Flow;

public final class WebViewModelDependencies {
  /**
   * A Flow rather than a snapshot, so readers can see every base URL configuration value as it is
   * emitted, not only one fixed at construction.
   */
  public final Flow<BaseUrlFeatureConfiguration> baseUrlConfigFlow;

  /**
   * Basic auth settings arrive as a stream too, and are not read once when the object is built.
   */
  public final Flow<BasicAuthFeatureConfiguration> basicAuthConfigFlow;

  public final BannerProvider bannerProvider;

  public final Navigator navigator;

  public final FallbackUrlProvider fallbackUrlProvider;

  public final SessionRepository sessionRepository;

  public final SslWebViewErrorHandler sslWebViewErrorHandler;

  public final TrackingDealer trackingDealer;

  public final UrlToTitleMapping urlToTitleMapping;

  public final UserAgentProvider userAgentProvider;

  public final WebFullscreenViewController webFullscreenViewController;

  /**
   * Web feature configuration stream; it is declared last here but is the second constructor
   * parameter.
   */
  public final Flow<WebFeatureConfiguration> webConfigFlow;

  /**
   * Parameter order differs from field declaration order. For example, webConfigFlow comes second
   * and basicAuthConfigFlow third, so positional callers must follow this signature and not the
   * field list.
   */
  public WebViewModelDependencies(Flow<BaseUrlFeatureConfiguration> baseUrlConfigFlow,
      Flow<WebFeatureConfiguration> webConfigFlow, Flow<BasicAuthFeatureConfiguration> basicAuthConfigFlow,
      UserAgentProvider userAgentProvider, SessionRepository sessionRepository,
      TrackingDealer trackingDealer, UrlToTitleMapping urlToTitleMapping,
      FallbackUrlProvider fallbackUrlProvider, SslWebViewErrorHandler sslWebViewErrorHandler,
      Navigator navigator, WebFullscreenViewController webFullscreenViewController,
      BannerProvider bannerProvider) {
    // Each argument is stored exactly as given, with no checks or transformation.
    this.baseUrlConfigFlow = baseUrlConfigFlow;
    this.webConfigFlow = webConfigFlow;
    this.basicAuthConfigFlow = basicAuthConfigFlow;
    this.userAgentProvider = userAgentProvider;
    this.sessionRepository = sessionRepository;
    this.trackingDealer = trackingDealer;
    this.urlToTitleMapping = urlToTitleMapping;
    this.fallbackUrlProvider = fallbackUrlProvider;
    this.sslWebViewErrorHandler = sslWebViewErrorHandler;
    this.navigator = navigator;
    this.webFullscreenViewController = webFullscreenViewController;
    this.bannerProvider = bannerProvider;
  }
}
