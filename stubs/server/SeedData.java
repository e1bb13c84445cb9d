/*
 * Part of the stand-in for the app's HTTP server (see PoliceServer): the seed data it starts
 * with, read from the plain JSON files in stubs/server/data (units.json, missions.json,
 * traffic.json, refused_words.json, workplaces.json).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeedData {

    /** unitType of a sub-bureau (分局), the top layer of the unit tree. */
    public static final int SUB_BUREAU = 2;
    /** unitType of a community (社区) of a police station. */
    public static final int COMMUNITY = 4;
    /** unitType of a police station (派出所) with police rooms under it; the app loads missions when it expands one. */
    public static final int POLICE_STATION = 5;
    /** unitType of a police room (警务室), where missions are done. */
    public static final int POLICE_ROOM = 6;

    public static class Police {
        public String name;
        public String phone;
    }

    public static class Unit {
        public int id;
        public String name;
        public int type;
        /** id of the unit above, 0 for a sub-bureau. */
        public int parent;
        public String phone;
        public double lat;
        public double lng;
        public String area;
        /** Wi-Fi name (SSID) of a police room. */
        public String wifi;
        /** The two police officers of a police room. */
        public List<Police> police;
    }

    public static class Mission {
        public int id;
        /** id of the police room. */
        public int room;
        /** Time of day, "HH:mm". */
        public String checkIn;
        /** Minutes. */
        public int duration;
        public int score;
        /** People needed. */
        public int people;
        public String des;
    }

    public static class Camera {
        public int id;
        public String tag;
        public double lat;
        public double lng;
        public List<String> places;
        /** Stream link of each place, in the order of places. */
        public List<String> links;
    }

    public final Map<Integer, Unit> units = new LinkedHashMap<>();
    public final List<Mission> missions = new ArrayList<>();
    public final List<Camera> cameras = new ArrayList<>();
    public final List<String> refusedWords = new ArrayList<>();
    public final List<String> workPlaces = new ArrayList<>();

    public static SeedData load(File dir) throws IOException {
        Gson gson = new Gson();
        SeedData seed = new SeedData();
        List<Unit> units = gson.fromJson(read(dir, "units.json"),
                new TypeToken<List<Unit>>() {}.getType());
        for (Unit unit : units) {
            seed.units.put(unit.id, unit);
        }
        seed.missions.addAll(SeedData.<List<Mission>>list(gson, read(dir, "missions.json"),
                new TypeToken<List<Mission>>() {}.getType()));
        seed.cameras.addAll(SeedData.<List<Camera>>list(gson, read(dir, "traffic.json"),
                new TypeToken<List<Camera>>() {}.getType()));
        seed.refusedWords.addAll(SeedData.<List<String>>list(gson, read(dir, "refused_words.json"),
                new TypeToken<List<String>>() {}.getType()));
        seed.workPlaces.addAll(SeedData.<List<String>>list(gson, read(dir, "workplaces.json"),
                new TypeToken<List<String>>() {}.getType()));
        return seed;
    }

    private static <T extends List<?>> T list(Gson gson, String json, Type type) {
        T list = gson.fromJson(json, type);
        if (list == null) {
            @SuppressWarnings("unchecked")
            T empty = (T) Collections.emptyList();
            return empty;
        }
        return list;
    }

    private static String read(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    public Unit unit(int id) {
        return units.get(id);
    }

    public List<Unit> children(int parent, int type) {
        List<Unit> list = new ArrayList<>();
        for (Unit unit : units.values()) {
            if (unit.parent == parent && (type == 0 || unit.type == type)) list.add(unit);
        }
        return list;
    }

    public List<Unit> ofType(int type) {
        List<Unit> list = new ArrayList<>();
        for (Unit unit : units.values()) {
            if (unit.type == type) list.add(unit);
        }
        return list;
    }

    /**
     * The nearest unit of the given type at or above the unit, or null.
     */
    public Unit ancestor(int unitId, int type) {
        Unit unit = units.get(unitId);
        while (unit != null) {
            if (unit.type == type) return unit;
            unit = units.get(unit.parent);
        }
        return null;
    }

    /**
     * Whether the unit is the given one or lies under it.
     */
    public boolean isUnder(int unitId, int topId) {
        Unit unit = units.get(unitId);
        while (unit != null) {
            if (unit.id == topId) return true;
            unit = units.get(unit.parent);
        }
        return false;
    }

    public Mission mission(int id) {
        for (Mission mission : missions) {
            if (mission.id == id) return mission;
        }
        return null;
    }

    /**
     * The first refused word the text holds, or null.
     */
    public String refusedWordIn(String... texts) {
        for (String text : texts) {
            if (text == null) continue;
            for (String word : refusedWords) {
                if (!word.isEmpty() && text.contains(word)) return word;
            }
        }
        return null;
    }
}
