package shop;

/**
 * The shop's list filters.
 */
public class ShopPresenter extends listing.ListPresenter {
}
