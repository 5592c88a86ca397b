package com.ralnenix.ogkit.web.banner;

public interface BannerContributor {
}
