/*
 * An install's attribution as AppsFlyer reports it; null where the data gave no valid value.
 */
package attribution;

public class ConversionData {
    public Boolean isFirstLaunch;
    public String installTime;
    public Boolean isOrganic;
    public String channel;
    public Float costCentsUSD;
}
