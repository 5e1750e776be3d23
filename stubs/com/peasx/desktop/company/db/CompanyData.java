// Replacement for the maker's class CompanyData (not available): the company's name and address, from the settings rms.company.name and rms.company.address.
package com.peasx.desktop.company.db;

public class CompanyData {

    public static CompanyData getCompany() {
        return new CompanyData();
    }

    public String getCompanyName() {
        return System.getProperty("rms.company.name", "GARRIRIO RESTAURANT");
    }

    public String getAddress() {
        return System.getProperty("rms.company.address", "");
    }
}
