/*
 * Converts with Gson between JSON text or org.json objects and Java beans or lists, creating a new
 * Gson for each call. Each converter catches any exception, prints its stack trace and returns
 * null, so a null result means either absent input or a failed conversion. addJsonProperty writes
 * to a Gson JsonObject only when the object, the key and the value are all present.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UxueJson {

    private static final String TAG = "UxueJson";

    /**
     * 通过json获取java Bean 对象
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> T getObj(String json, Class<T> cls){
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, cls);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T getObj(JSONObject jsonObject,Class<T> cls){
        // A null object returns null before any parsing; otherwise the object is parsed through
        // its text form.
        if(jsonObject==null) return null;
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonObject.toString(), cls);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 通过json获取java Bean 对象列表
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> List<T> getList(String json, Class<T[]> cls){
        Gson gson = new Gson();
        List<T> listT = null;
        try {
            T[] ts= gson.fromJson(json, cls);
            // Arrays.asList gives a fixed-size list backed by the array, so add or remove on it
            // throws. For null or empty json, fromJson yields null, asList throws, and the catch
            // returns null.
            listT = Arrays.asList(ts);
        }catch (Exception e){
            e.printStackTrace();
        }
        return listT;
    }

    public static <T> List<T> getList(JSONArray jsonArray,Class<T> cls){
        Gson gson = new Gson();
        List<T> list=null;
        try {
            // getParameterized builds List<cls> at run time, so the elements come out as cls
            // instances. A null jsonArray throws inside the try, and the method returns null.
            list= gson.fromJson(jsonArray.toString(),TypeToken.getParameterized(List.class, cls).getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将目标转化成json
     * @param bean
     * @param cls
     * @return
     */
    public static <T> String getString(T bean,Class<T> cls){
        if(bean==null) return null;
        String result=null;
        try {
            result=new Gson().toJson(bean,cls);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static<T> String getString(List<T> list,Class<T> cls){
        if(list==null) return null;
        String result=null;
        try {
            result=new Gson().toJson(list,new TypeToken<List<T>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将目标转化成JSONObject
     * @param bean
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> JSONObject getJSObj(T bean,Class<T> cls){
        JSONObject jsonObject=null;
        try {
            Gson gson=new Gson();
            String json=gson.toJson(bean,cls);
            // Goes through a JSON string to reach an org.json object. A null bean serialises to
            // "null", which the JSONObject constructor rejects, so the result is null.
            jsonObject=new JSONObject(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 将列表转化成JSONArray
     * @param list
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> JSONArray getJSArray(List<T> list , Class<T> cls){
        JSONArray jsonArray=null;
        try {
            Gson gson=new Gson();
            String json=gson.toJson(list,new TypeToken<List<T>>(){}.getType());
            jsonArray=new JSONArray(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 向JsonObject添加非空属性
     * @param jsonObject
     * @param key
     * @param value
     */
    public static void addJsonProperty(JsonObject jsonObject,String key,String value){
        // Skips the add when the object is null or the key or value is null or empty, so no blank
        // properties are written.
        if(jsonObject!=null&& !TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
            jsonObject.addProperty(key,value);
        }
    }

}
