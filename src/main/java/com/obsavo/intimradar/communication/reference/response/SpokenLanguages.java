/*
 * Gives the spoken-language list a concrete class, so Jackson can read a JSON array into it by
 * class token.
 */
package com.obsavo.intimradar.communication.reference.response;

import com.obsavo.intimradar.communication.user.response.SpokenLanguage;

import java.util.ArrayList;

public class SpokenLanguages extends ArrayList<SpokenLanguage> {
}
