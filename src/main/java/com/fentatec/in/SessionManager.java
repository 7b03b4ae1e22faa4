/*
 * Keeps one string per news feed in a single private SharedPreferences file and reads it back.
 * Each setter writes its value under a fixed key constant and commits at once, and the matching
 * getter reads that same key, returning null when nothing is stored. Every method uses the pref
 * and editor pair opened in the constructor, so an instance is ready to use as soon as it is
 * built. Calling a getter before its setter simply yields null.
 */
package com.fentatec.in;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Get and set methods come in pairs, each pair bound to one key constant. Instances hold no data
 * beyond the open preferences handles, so several instances over the same file read and write the
 * same stored values.
 */
public class SessionManager {

    // SharedPreferences file
    private static final String PREF_NAME = "fentatec";
    
    
    // English rss feed keys
    public static final String RSS_FEED_ENGLISH_DECCAN = "deccan";
    /**
     * These strings are the actual keys in the preferences file. Renaming a value leaves data
     * saved under the old key unreachable, because getters look up only the current string.
     */
    public static final String RSS_FEED_ENGLISH_HINDU = "hindu";
    public static final String RSS_FEED_ENGLISH_ASIAN = "asian";
    public static final String RSS_FEED_ENGLISH_INDIANEXPRESS = "indianexpress";
    /**
     * Keys are case-sensitive, so the capital letters in this value and in others below must match
     * exactly on every read and write.
     */
    public static final String RSS_FEED_ENGLISH_KAUMUNDIGLOBAL = "Kaumudiglobal";
    public static final String RSS_FEED_ENGLISH_APHERALD = "APHerald";
    public static final String RSS_FEED_ENGLISH_TELUGUONE = "TeluguOneNews";
    
    //Hindi feed keys
    public static final String RSS_FEED_HINDI_JAGRAN = "jagran";
    /**
     * Values differ across all constants here, so no two feeds overwrite each other's stored
     * string.
     */
    public static final String RSS_FEED_HINDI_NAVBHARAT = "navbharat";
    
    //Kannada feed keys
    public static final String RSS_FEED_KANNADA_VARTHABHARATHI   = "varthabharathi";
    public static final String RSS_FEED_KANNADAPRABHA   = "kanadaprabha";
    /**
     * This key shares a prefix with the Telugu and Malayalam keys below but differs in full, so
     * the three are stored separately.
     */
    public static final String RSS_FEED_KANNADAONENDIA   = "Oneindia.inkannada";
    
    //Marathi feed keys
    public static final String RSS_FEED_MARATHI_LOKMAT   = "lokmat";
    public static final String RSS_FEED_MARATHI_LOKSATTA   = "loksatta";
    public static final String RSS_FEED_MARATHI_MAHARASTRATIMES   = "maharastratimes";
    
    //Tamil feed keys
    public static final String RSS_FEED_TAMIL_DINAKARAN   = "dinakaran";
    public static final String RSS_FEED_TAMIL_DINAMALAR   = "dinamalar";
    public static final String RSS_FEED_TAMIL_THANTHI   = "thanthi";
    
    //Telugu feed keys
    public static final String RSS_FEED_TELUGU_NAVATELANGANA   = "navatelangana";
    public static final String RSS_FEED_TELUGU_ONEINDIATELUGU   = "oneindiatelugu";
    public static final String RSS_FEED_TELUGU_VARTHA   = "vartha";
    public static final String RSS_FEED_TELUGU_VISALAANDHRA   = "Visalaandhra";
    /**
     * This key is distinct from the one in the line above, so setTeluguOneindia and
     * setTeluguoneindia write separate values even though their names differ only in letter case.
     */
    public static final String RSS_FEED_TELUGU_ONEINDIA = "Oneindia.in";
    /**
     * The space is kept as part of the key; preferences keys are arbitrary strings.
     */
    public static final String RSS_FEED_TELUGU_KOMMINENI = "Kommineni Info";
    
  //Malayalam feed keys
    public static final String RSS_FEED_MALAYALAM_EVARTHA   = "e-vartha";
    public static final String RSS_FEED_MALAYALAM_METROVARTHA   = "MetroVaartha";
    public static final String RSS_FEED_MALAYALAM_ONEINDIA   = "Oneindia.inmalayalam";
    
    /**
     * One editor is created in the constructor and shared by every setter. Each put is followed
     * right away by commit, so no change stays pending from one call to the next.
     */
    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared Preferences
    SharedPreferences pref;
    /**
     * These guide handles are opened on the same PREF_NAME as pref, so they point at the same
     * stored file and the same keys.
     */
    SharedPreferences.Editor editor_guide;
    SharedPreferences pref_guide;
    Context _context;

    // Constructor
    public SessionManager(Context context) {
        // The context is needed only to open the preferences file here.
        this._context = context;
        // Private mode keeps the file readable only by this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Building the editor once avoids a new Editor object on every setter call.
        editor = pref.edit();
        
        // Because the name and mode match the call above, this returns the same preferences store
        // rather than a second file.
        pref_guide = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor_guide = pref_guide.edit();
    }

    
    /**
     * Passing null as the value makes putString act like remove for this key, and the getter then
     * returns null again.
     */
    public void setEnglishDeccan(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_DECCAN, RssFeed);
        // commit writes to memory and then to disk before it returns, so the calling thread waits
        // for the write to finish.
        editor.commit();
    }
    /**
     * The default of null separates "never stored" from a stored empty string, which comes back as
     * "".
     */
    public String getEnglishDeccan() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_DECCAN,null);	
        return RssFeed;
    }
    
    /**
     * Same put-then-commit pattern as above, using the Hindu key.
     */
    public void setEnglishHindhu(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_HINDU, RssFeed);
        editor.commit();
    }
    public String getEnglishHindhu() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_HINDU,null);	
        return RssFeed;
    }
    
    public void setEnglishAsian(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_ASIAN, RssFeed);
        editor.commit();
    }
    public String getEnglishAsian() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_ASIAN,null);	
        return RssFeed;
    }
    
    public void setEnglishIndianxpress(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_INDIANEXPRESS, RssFeed);
        editor.commit();
    }
    public String getEnglishIndianxpress() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_INDIANEXPRESS,null);	
        return RssFeed;
    }
    
    public void setEnglishkaumunda(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_KAUMUNDIGLOBAL, RssFeed);
        editor.commit();
    }
    public String getEnglishkaumunda() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_KAUMUNDIGLOBAL,null);	
        return RssFeed;
    }
    /**
     * Writes under the "APHerald" key, with its capitals kept exactly.
     */
    public void setEnglishapherald(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_APHERALD, RssFeed);
        editor.commit();
    }
    public String getEnglishapherald() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_APHERALD,null);	
        return RssFeed;
    }
    
    public void setEnglishteluguone(String RssFeed) {
     	editor.putString(RSS_FEED_ENGLISH_TELUGUONE, RssFeed);
        editor.commit();
    }
    public String getEnglishteluguone() {	
        String RssFeed= pref.getString(RSS_FEED_ENGLISH_TELUGUONE,null);	
        return RssFeed;
    }
    
    
    
    /**
     * The Hindi feeds follow the same pattern. Each setter overwrites any earlier value under its
     * key.
     */
    public void setHindiJagran(String RssFeed) {
     	editor.putString(RSS_FEED_HINDI_JAGRAN, RssFeed);
        editor.commit();
    }
    public String getHindiJagran() {	
        String RssFeed= pref.getString(RSS_FEED_HINDI_JAGRAN,null);	
        return RssFeed;
    }
    
    public void setHindiNavBharat(String RssFeed) {
     	editor.putString(RSS_FEED_HINDI_NAVBHARAT, RssFeed);
        editor.commit();
    }
    public String getHindiNavBharat() {	
        String RssFeed= pref.getString(RSS_FEED_HINDI_NAVBHARAT,null);	
        return RssFeed;
    }
    
    /**
     * Kannada setters begin here, and each one is paired with a getter by its key constant.
     */
    public void setKannadaVarthabharathi(String RssFeed) {
     	editor.putString(RSS_FEED_KANNADA_VARTHABHARATHI, RssFeed);
        editor.commit();
    }
    public String getKannadaVarthabharathi() {	
        String RssFeed= pref.getString(RSS_FEED_KANNADA_VARTHABHARATHI,null);	
        return RssFeed;
    }
    public void setKannadaPrabha(String RssFeed) {
     	editor.putString(RSS_FEED_KANNADAPRABHA, RssFeed);
        editor.commit();
    }
    public String getKannadaPrabha() {	
        String RssFeed= pref.getString(RSS_FEED_KANNADAPRABHA,null);	
        return RssFeed;
    }
    public void setKannadaoneindia(String RssFeed) {
     	editor.putString(RSS_FEED_KANNADAONENDIA, RssFeed);
        editor.commit();
    }
    public String getKannadaoneindia() {	
        String RssFeed= pref.getString(RSS_FEED_KANNADAONENDIA,null);	
        return RssFeed;
    }
    
    
    /**
     * Marathi feeds use lowercase keys, read back in the same way.
     */
    public void setMarathiLokmat(String RssFeed) {
     	editor.putString(RSS_FEED_MARATHI_LOKMAT, RssFeed);
        editor.commit();
    }
    public String getMarathiLokmat() {	
        String RssFeed= pref.getString(RSS_FEED_MARATHI_LOKMAT,null);	
        return RssFeed;
    }
    
    public void setMarathiLoksatta(String RssFeed) {
     	editor.putString(RSS_FEED_MARATHI_LOKSATTA, RssFeed);
        editor.commit();
    }
    public String getMarathiLoksatta() {	
        String RssFeed= pref.getString(RSS_FEED_MARATHI_LOKSATTA,null);	
        return RssFeed;
    }
    
    public void setMarathiMaharastratimes(String RssFeed) {
     	editor.putString(RSS_FEED_MARATHI_MAHARASTRATIMES, RssFeed);
        editor.commit();
    }
    public String getMarathiMaharastratimes() {	
        String RssFeed= pref.getString(RSS_FEED_MARATHI_MAHARASTRATIMES,null);	
        return RssFeed;
    }
    
    
    /**
     * Tamil feeds follow the same put, commit and read pattern.
     */
    public void setTamilDinakaran(String RssFeed) {
     	editor.putString(RSS_FEED_TAMIL_DINAKARAN, RssFeed);
        editor.commit();
    }
    public String getTamilDinakaran() {	
        String RssFeed= pref.getString(RSS_FEED_TAMIL_DINAKARAN,null);	
        return RssFeed;
    }
    
    public void setTamilDinamalar(String RssFeed) {
     	editor.putString(RSS_FEED_TAMIL_DINAMALAR, RssFeed);
        editor.commit();
    }
    public String getTamilDinamalar() {	
        String RssFeed= pref.getString(RSS_FEED_TAMIL_DINAMALAR,null);	
        return RssFeed;
    }
    public void setTamilThanthi(String RssFeed) {
     	editor.putString(RSS_FEED_TAMIL_THANTHI, RssFeed);
        editor.commit();
    }
    public String getTamilThanthi() {	
        String RssFeed= pref.getString(RSS_FEED_TAMIL_THANTHI,null);	
        return RssFeed;
    }
    
    
    public void setTeluguNavatelangana(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_NAVATELANGANA, RssFeed);
        editor.commit();
    }
    public String getTeluguNavatelangana() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_NAVATELANGANA,null);	
        return RssFeed;
    }
    
    /**
     * Writes the "oneindiatelugu" key, not the "Oneindia.in" key used by setTeluguoneindia.
     */
    public void setTeluguOneindia(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_ONEINDIATELUGU, RssFeed);
        editor.commit();
    }
    /**
     * Returns only what setTeluguOneindia stored. A value set through setTeluguoneindia is not
     * visible here.
     */
    public String getTeluguOneindia() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_ONEINDIATELUGU,null);	
        return RssFeed;
    }
    
    public void setTeluguVartha(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_VARTHA, RssFeed);
        editor.commit();
    }
    public String getTeluguVartha() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_VARTHA,null);	
        return RssFeed;
    }
    
    /**
     * The setter and getter names differ in spelling, but both use RSS_FEED_TELUGU_VISALAANDHRA,
     * so they still form a pair.
     */
    public void setTeluguVisalandra(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_VISALAANDHRA, RssFeed);
        editor.commit();
    }
    /**
     * Reads the value written by setTeluguVisalandra, or null if that setter was never called.
     */
    public String getTeluguVisalandraa() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_VISALAANDHRA,null);	
        return RssFeed;
    }
    
    public void setTeluguoneindia(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_ONEINDIA, RssFeed);
        editor.commit();
    }
    public String getTeluguoneindia() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_ONEINDIA,null);	
        return RssFeed;
    }
    
    /**
     * Stores under a key that contains a space, and the getter below must use the same constant.
     */
    public void setTeluguKommineni(String RssFeed) {
     	editor.putString(RSS_FEED_TELUGU_KOMMINENI, RssFeed);
        editor.commit();
    }
    public String getTeluguKommineni() {	
        String RssFeed= pref.getString(RSS_FEED_TELUGU_KOMMINENI,null);	
        return RssFeed;
    }
   
    /////Malayalam   
    public void setMalayalamevartha(String RssFeed) {
     	// Malayalam setters start here with the "e-vartha" key. The hyphen is part of the key.
     	editor.putString(RSS_FEED_MALAYALAM_EVARTHA, RssFeed);
        editor.commit();
    }
    public String getMalayalamevartha() {	
        String RssFeed= pref.getString(RSS_FEED_MALAYALAM_EVARTHA,null);	
        return RssFeed;
    }
    
    /**
     * The capitals in "MetroVaartha" must match between this setter and its getter, which both use
     * the same constant.
     */
    public void setMalayalammetrovartha(String RssFeed) {
     	editor.putString(RSS_FEED_MALAYALAM_METROVARTHA, RssFeed);
        editor.commit();
    }
    public String getMalayalammetrovartha() {	
        String RssFeed= pref.getString(RSS_FEED_MALAYALAM_METROVARTHA,null);	
        return RssFeed;
    }
    
    
    /**
     * Writes "Oneindia.inmalayalam", which is kept apart from the Kannada and Telugu Oneindia
     * keys.
     */
    public void setMalayalamoneindia(String RssFeed) {
     	editor.putString(RSS_FEED_MALAYALAM_ONEINDIA, RssFeed);
        editor.commit();
    }
    /**
     * Returns null until setMalayalamoneindia has stored a value, or after it stores null.
     */
    public String getMalayalamoneindia() {	
        String RssFeed= pref.getString(RSS_FEED_MALAYALAM_ONEINDIA,null);	
        return RssFeed;
    }
    
  
}
