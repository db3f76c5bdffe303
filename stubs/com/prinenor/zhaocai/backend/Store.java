/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's in-memory data. Each entity kind is a table, a list of plain
 * JSON rows with an "id"; the drop-down dictionaries come from dictionaries.json beside this class,
 * the business registry's companies from registry.json.
 * Callers hold the store's lock (BackendServer does for every request).
 */
class Store {
    /** Filter for {@link #where}. */
    interface Test {
        boolean ok(JSONObject row);
    }

    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JSONObject dict;
    private int nextId = 1;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("dictionaries.json");
             InputStream registry = Store.class.getResourceAsStream("registry.json")) {
            dict = JSON.parseObject(new String(BackendServer.read(in), StandardCharsets.UTF_8));
            for (Object c : JSON.parseObject(new String(BackendServer.read(registry), StandardCharsets.UTF_8)).getJSONArray("companies")) {
                company((JSONObject) c);
            }
            for (Object f : dict.getJSONArray("positionCategories")) {
                for (Object c : ((JSONObject) f).getJSONArray("children")) {
                    for (Object t : ((JSONObject) c).getJSONArray("children")) {
                        ((JSONObject) t).put("posttype", ((JSONObject) f).getString("name") + "-" + ((JSONObject) c).getString("name"));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("dictionaries.json or registry.json is missing beside the backend stand-in", e);
        }
    }

    List<JSONObject> all(String table) {
        List<JSONObject> rows = tables.get(table);
        if (rows == null) {
            tables.put(table, rows = new ArrayList<>());
        }
        return rows;
    }

    /** Adds a row, giving it the next id and a createTime. */
    JSONObject add(String table, JSONObject row) {
        row.put("id", nextId++);
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        all(table).add(row);
        return row;
    }

    /** Enters a company (name, operName, registCapi, startDate, address) into the business registry, with its keyNo. */
    JSONObject company(JSONObject c) {
        add("company", c).put("keyNo", "K" + c.getIntValue("id"));
        return c;
    }

    JSONObject get(String table, int id) {
        for (JSONObject row : all(table)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The row, or a failed reply naming what is missing. */
    JSONObject must(String table, int id, String what) {
        JSONObject row = get(table, id);
        if (row == null) {
            throw new BackendServer.Fail(BackendServer.BAD, what + "不存在");
        }
        return row;
    }

    List<JSONObject> where(String table, Test test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : all(table)) {
            if (test.ok(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row that passes, or null. */
    JSONObject first(String table, Test test) {
        List<JSONObject> rows = where(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Rows whose field equals the value (compared as text). */
    List<JSONObject> by(String table, String field, Object value) {
        return where(table, row -> String.valueOf(value).equals(row.getString(field)));
    }

    boolean remove(String table, int id) {
        return all(table).remove(get(table, id));
    }

    JSONObject userByPhone(String phone) {
        List<JSONObject> rows = by("user", "phoneNo", phone);
        if (rows.isEmpty()) {
            throw new IllegalArgumentException("no account for " + phone);
        }
        return rows.get(0);
    }

    JSONObject userByToken(String token) {
        return token == null ? null : first("user", row -> token.equals(row.getString("token")));
    }

    /** A dictionary list of dictionaries.json by its DropDownObj name. */
    JSONArray dict(String name) {
        return dict.getJSONArray(name);
    }

    /** The label of an item of an {index, label} dictionary, or "" when there is none. */
    String label(String name, Object index) {
        JSONObject item = item(name, "index", index);
        return item == null ? "" : item.getString("label");
    }

    /** An item of a dictionary list by the value of one of its fields, or null. */
    JSONObject item(String name, String field, Object value) {
        for (Object o : dict(name)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The city of a city or district code, or null. */
    JSONObject city(String code) {
        for (Object o : dict("cities")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(code) || district(c, code) != null) {
                return c;
            }
        }
        return null;
    }

    static JSONObject district(JSONObject city, String code) {
        for (Object d : city.getJSONArray("districts")) {
            if (((JSONObject) d).getString("id").equals(code)) {
                return (JSONObject) d;
            }
        }
        return null;
    }

    String cityName(String code) {
        JSONObject c = city(code);
        return c == null ? "" : c.getString("name");
    }

    String districtName(String code) {
        JSONObject c = city(code);
        JSONObject d = c == null ? null : district(c, code);
        return d == null ? "" : d.getString("name");
    }

    /** The name of a third-level position category by its code. */
    String positionName(String code) {
        for (Object f : dict("positionCategories")) {
            for (Object s : ((JSONObject) f).getJSONArray("children")) {
                for (Object t : ((JSONObject) s).getJSONArray("children")) {
                    if (((JSONObject) t).getString("code").equals(code)) {
                        return ((JSONObject) t).getString("name");
                    }
                }
            }
        }
        return "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
