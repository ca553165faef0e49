// Stand-in for Unity Ads (com.unity3d.ads:unity-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width, height;

    public UnityBannerSize(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
