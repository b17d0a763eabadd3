/*
 * Describes one partner site by code, name, home and space URLs, and an enabled flag; getInstance
 * lazily builds one shared, enabled site on its first call and returns it afterwards.
 */
package com.pelmebex.core.domain;

public class PartnerSite {
    public String code;
    public String name;
    public String spaceUrl;
    public String homeUrl;
    public boolean enabled;

    /**
     * The constructor takes homeUrl before spaceUrl, the reverse of the field order.
     */
    public PartnerSite(String code, String name, String homeUrl, String spaceUrl, boolean enabled) {
        this.code = code;
        this.name = name;
        this.spaceUrl = spaceUrl;
        this.homeUrl = homeUrl;
        this.enabled = enabled;
    }

    static private PartnerSite instance = null;
    public static PartnerSite getInstance() {
        if ( instance == null ) {
            instance = new PartnerSite("iletou", "爱乐透", "http://3g.iletou.com/?partnerId=YOUR_PARTNER_ID", "http://3g.iletou.com/myspace.do?partnerId=YOUR_PARTNER_ID", true);
        }

        return instance;

    }
}
