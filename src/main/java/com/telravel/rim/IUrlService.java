package com.telravel.rim;

/**
 * Open game related web pages
 */
public interface IUrlService {

    /**
     * Methods take no arguments, so each page target is fixed by the implementation.
     */
    public void showFacebookPage();

    public void showGooglePlusPage();

    public void showHomePage();

    public void showPublisherPage();

}
