/*
 * Attribution conversion data handed to Unity by SuperSdk.updateConversionData.
 */
package attribution;

public class ConversionData {
}
