/*
 * Static lookup data for choosing an Iranian province and city: province names, matching province
 * codes, a city prompt and one city list per province. The class adds no behaviour to
 * BaseActivity, so callers use only the public static fields.
 */
package onliner.ir.talebian.woocommerce.pageAddToCard.publics;

import java.util.ArrayList;

import onliner.ir.talebian.woocommerce.pageAddToCard.cropImage.BaseActivity;

public class StateCityValueClassProfile extends BaseActivity {

    /**
     * Province names in Persian. Index 0 is a prompt rather than a province, and indexes 1 to 31
     * line up with UNITED_EN and with the order of the city lists below. The Tehran entry ends
     * with a space, so an exact string match must include it.
     */
    public static String[] UNITED = new String[]{"استان ...","تهران ","گیلان","آذربایجان شرقی",
            "خوزستان","فارس","اصفهان","خراسان رضوی","قزوین","سمنان","قم","مرکزی",
            "زنجان","مازندران","گلستان","اردبیل","آذربایجان غربی","همدان","کردستان",
            "کرمانشاه","لرستان","بوشهر","کرمان","هرمزگان","چهارمحال بختیاری","یزد",
            "سیستان و بلوچستان","ایلام","کهگیلویه و بویراحمد","خراسان شمالی","خراسان جنوبی",
            "البرز"};

    /**
     * Codes parallel to UNITED, 32 entries each, so UNITED_EN[i] is the code for UNITED[i]; for
     * example, index 1 pairs Tehran with THR and index 31 pairs Alborz with ABZ.
     */
    public static String[] UNITED_EN = new String[]{"STATE","THR","GIL","EAZ","KHZ","FRS","ESF",
            "RKH","GZN","SMN","QHM","MKZ","ZJN","MZN","GLS","ADL","WAZ","HDN",
            "KRD","KRH","LRS","BHR","KRN","HRZ","CHB","YZD","SBN","ILM","KBD",
            "NKH","SKH","ABZ"};

    /**
     * One-entry array holding only a city prompt, like index 0 of UNITED.
     */
    public static String[] CITY = new String[]{" شهر محل سکونت ..."};


    /**
     * Per-province city lists, declared in UNITED's order from index 1. They start empty and are
     * mutable statics shared by every user of the class, so whatever fills them affects all
     * readers.
     */
    public static ArrayList<String> TEHRAN = new ArrayList<>();
    public static ArrayList<String> GILAN = new ArrayList<>();
    public static ArrayList<String> AZAR_BAIJAN_SHARGHI = new ArrayList<>();
    public static ArrayList<String> KHOZESTAN = new ArrayList<>();
    public static ArrayList<String> FARS = new ArrayList<>();
    public static ArrayList<String> ESFAHAN = new ArrayList<>();
    public static ArrayList<String> KHORASAN_RAZAVI = new ArrayList<>();
    public static ArrayList<String> GHAZVIN = new ArrayList<>();
    public static ArrayList<String> SEMNAN = new ArrayList<>();
    public static ArrayList<String> GHOM = new ArrayList<>();
    public static ArrayList<String> MARKAZI = new ArrayList<>();
    public static ArrayList<String> ZANJAN = new ArrayList<>();
    public static ArrayList<String> MAZANDARAN = new ArrayList<>();
    public static ArrayList<String> GOLESTAN = new ArrayList<>();
    public static ArrayList<String> ARDEBIL = new ArrayList<>();
    public static ArrayList<String> AZAR_BAIJAN_GHARBI = new ArrayList<>();
    public static ArrayList<String> HAMEDAN = new ArrayList<>();
    public static ArrayList<String> KORDESTAN = new ArrayList<>();
    public static ArrayList<String> KERMANSHAH = new ArrayList<>();
    public static ArrayList<String> LORESTAN = new ArrayList<>();
    public static ArrayList<String> BUSHEHR = new ArrayList<>();
    public static ArrayList<String> KERMAN = new ArrayList<>();
    public static ArrayList<String> HORMOZGAN = new ArrayList<>();
    public static ArrayList<String> CHAHAR_MAHAL_BAKHTIARI = new ArrayList<>();
    public static ArrayList<String> YAZD = new ArrayList<>();
    public static ArrayList<String> SISTAN_BALOCHESTAN = new ArrayList<>();
    public static ArrayList<String> ILAM = new ArrayList<>();
    public static ArrayList<String> KOHKELUIE_BUYERAHMAD = new ArrayList<>();
    public static ArrayList<String> KHORASAN_SHOMALI = new ArrayList<>();
    public static ArrayList<String> KHORASAN_JONUBI = new ArrayList<>();
    public static ArrayList<String> ALBORZ = new ArrayList<>();


}
