// Stand-in for the app's in-house (house-ad) banner data, which came from a server this build
// does not have: one banner is a title and the link it opens. MainActivity imports it as
// ads.InnerBrainAd, LockActivity as houseads.HouseAd.
package ads;

public class InHouseBanner {

    private final String title;
    private final String url;

    public InHouseBanner(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
