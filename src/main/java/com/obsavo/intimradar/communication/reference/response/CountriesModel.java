/*
 * Gives the country list a concrete class, so Jackson can read a JSON array into it by class
 * token.
 */
package com.obsavo.intimradar.communication.reference.response;

import java.util.ArrayList;

public class CountriesModel extends ArrayList<CountryModel> {
}
