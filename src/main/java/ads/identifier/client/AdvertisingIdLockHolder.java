/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ads.identifier.client;

final class AdvertisingIdLockHolder {

}
