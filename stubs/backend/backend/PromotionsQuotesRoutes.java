// Part of the backend stand-in (see Backend.java). Promotions, classified boards, the islamic collection.
package backend;

import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class PromotionsQuotesRoutes
{
    private PromotionsQuotesRoutes()
    {
    }

    static void register(Backend b)
    {
        // one group of the masjid's own promotions ("local"), then one of those the platform runs for it ("super"),
        // enabled ones in order: the app reads one kind per group
        b.route("GET", "v2/promo", true, req -> {
            JsonObject local = new JsonObject();
            local.add("local", enabledInOrder(b.data(req, "promotions")));
            JsonObject platform = new JsonObject();
            platform.add("super", enabledInOrder(b.data(req, "super_promotions")));
            JsonArray success = new JsonArray();
            success.add(local);
            success.add(platform);
            return ok(success);
        });
        // boards (classified categories); the query filters pick the board, its media and which cards come along
        b.route("GET", "board/all", true, req -> {
            JsonArray success = new JsonArray();
            for (JsonElement e : b.data(req, "boards"))
            {
                JsonObject board = e.getAsJsonObject();
                if (board.get("status").getAsInt() != 1
                        || req.field("filter[id]") != null && board.get("id").getAsInt() != Integer.parseInt(req.field("filter[id]")))
                {
                    continue;
                }
                JsonObject out = board.deepCopy();
                out.remove("cards");
                out.remove("mobile_cards");
                out.remove("media");
                if ("media".equals(req.field("include")))
                {
                    out.add("media", board.get("media"));
                }
                if ("true".equals(req.field("filter[MobileCardWithEnableMedia]")))
                {
                    out.add("mobile_cards", withEnabledMedia(board.getAsJsonArray("mobile_cards")));
                }
                if ("true".equals(req.field("filter[CardWithEnableMedia]")))
                {
                    out.add("cards", withEnabledMedia(board.getAsJsonArray("cards")));
                }
                success.add(out);
            }
            return ok(success);
        });
        // quotes, duas and sunnah of the collection, each list in a new random order per call
        b.route("GET", "islamic-collection/random", true, req -> {
            JsonObject success = new JsonObject();
            success.add("dua", shuffledOfType(b.data(req, "islamic_collection"), 1));
            success.add("sunnah", shuffledOfType(b.data(req, "islamic_collection"), 2));
            success.add("quote", shuffledOfType(b.data(req, "islamic_collection"), 3));
            return ok(success);
        });
    }

    private static JsonArray enabledInOrder(JsonArray rows)
    {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows)
        {
            if (e.getAsJsonObject().get("is_enabled").getAsInt() == 1)
            {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt(o -> o.get("order").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The cards, each keeping only the media whose custom_properties.is_enable is true. */
    private static JsonArray withEnabledMedia(JsonArray cards)
    {
        JsonArray out = new JsonArray();
        for (JsonElement e : cards == null ? new JsonArray() : cards)
        {
            JsonObject card = e.getAsJsonObject().deepCopy();
            JsonArray media = new JsonArray();
            for (JsonElement m : card.getAsJsonArray("media"))
            {
                if (m.getAsJsonObject().getAsJsonObject("custom_properties").get("is_enable").getAsBoolean())
                {
                    media.add(m);
                }
            }
            card.add("media", media);
            out.add(card);
        }
        return out;
    }

    private static JsonArray shuffledOfType(JsonArray items, int type)
    {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items)
        {
            JsonObject item = e.getAsJsonObject();
            if (item.get("type_id").getAsInt() == type && item.get("enabled").getAsInt() == 1)
            {
                list.add(item);
            }
        }
        Collections.shuffle(list);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
