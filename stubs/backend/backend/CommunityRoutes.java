// Part of the backend stand-in (see Backend.java). Masjid services, events, donation, live streaming, ask imam, monthly amaal.
package backend;

import static backend.Backend.error;
import static backend.Backend.find;
import static backend.Backend.message;
import static backend.Backend.now;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CommunityRoutes
{
    private CommunityRoutes()
    {
    }

    static void register(Backend b)
    {
        // ---- masjid services ----
        b.route("GET", "services/enabled", true, req -> ok(where(b.data(req, "services"), s -> isOne(s, "enabled"))));
        b.route("POST", "service-request", true, req -> serviceRequest(b, req));

        // ---- events ----
        b.route("GET", "event", true, req -> {
            JsonArray events = new JsonArray();
            List<JsonObject> sorted = list(b.data(req, "events"));
            sorted.sort(Comparator.comparing(e -> e.get("from_date").getAsString()));
            for (JsonObject event : sorted)
            {
                events.add(event(b, req, event));
            }
            return ok(events);
        });
        b.route("POST", "event-sub/subscribe", true, req -> subscribe(b, req));

        // ---- donation ----
        b.route("GET", "masjid-donation", true, req -> {
            JsonObject masjid = b.masjids.get(req.masjidId);
            if (masjid != null)
            {
                for (JsonElement s : masjid.getAsJsonArray("settings"))
                {
                    if (s.getAsJsonObject().get("key").getAsString().equals("DONATION_LINK"))
                    {
                        return ok(s);
                    }
                }
            }
            return error(404, "This masjid has no donation link.");
        });

        // ---- live streaming ----
        b.route("GET", "live-stream", true, req -> {
            List<JsonObject> streams = list(where(b.data(req, "live_streams"), s -> isOne(s, "is_enabled")));
            streams.sort(Comparator.comparing((JsonObject s) -> s.get("created_at").getAsString()).reversed());
            JsonArray out = new JsonArray();
            streams.forEach(out::add);
            return ok(out);
        });

        // ---- ask imam ----
        b.route("GET", "ask-imam-category", true, req -> {
            List<JsonObject> categories = list(where(b.data(req, "ask_imam_categories"), c -> isOne(c, "enabled")));
            categories.sort(Comparator.comparing(c -> c.get("order").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject category : categories)
            {
                JsonObject c = category.deepCopy();
                int id = c.get("id").getAsInt();
                c.addProperty("questions_count", questions(b, req, q -> isPublicAnswerOf(q, id)).size());
                out.add(c);
            }
            return ok(out);
        });
        b.route("GET", "ask-imam/category/(\\d+)", true, req -> {
            int id = req.intParam(1);
            return ok(questions(b, req, q -> isPublicAnswerOf(q, id)));
        });
        b.route("GET", "ask-imam/my-questions", true, req -> ok(questions(b, req,
                q -> q.get("ask_by").getAsInt() == req.user.get("id").getAsInt())));
        b.route("GET", "ask-imam/faq", true, req -> ok(questions(b, req, q -> isOne(q, "is_faq"))));
        b.route("POST", "ask-imam", true, req -> askImam(b, req));

        // ---- monthly amaal: one row per month and category ----
        b.route("GET", "islamic-month/(\\d+)/(\\d+)", true, req -> {
            int category = req.intParam(1);
            int month = req.intParam(2);
            if (month < 1 || month > 12)
            {
                return error(422, "The month must be between 1 and 12.");
            }
            return ok(where(b.data(req, "amaal"), a -> a.get("category").getAsInt() == category && a.get("month").getAsInt() == month));
        });
    }

    // ---- masjid services ----

    /** Keeps a service request (service_id absent for the drawer's Contact us) after checking its fields. */
    private static Backend.Res serviceRequest(Backend b, Backend.Req req)
    {
        String serviceId = req.field("service_id");
        if (serviceId != null && (!serviceId.matches("\\d+")
                || where(b.data(req, "services"), s -> isOne(s, "enabled") && s.get("id").getAsInt() == Integer.parseInt(serviceId)).size() == 0))
        {
            return error(422, "The selected service is invalid.");
        }
        for (String field : new String[]{"name", "phone", "email", "message"})
        {
            if (req.field(field) == null || req.field(field).trim().isEmpty())
            {
                return error(422, "The " + field + " field is required.");
            }
        }
        if (!req.field("email").contains("@"))
        {
            return error(422, "The email must be a valid email address.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", b.newId());
        request.addProperty("masjid_id", req.masjidId);
        request.addProperty("user_id", req.user.get("id").getAsInt());
        request.addProperty("service_id", serviceId == null ? null : Integer.valueOf(serviceId));
        for (String field : new String[]{"name", "phone", "email", "message"})
        {
            request.addProperty(field, req.field(field));
        }
        request.addProperty("created_at", now());
        b.kept("service-requests").add(request);
        return message("Your request has been sent.");
    }

    // ---- events ----

    /** All seat reservations of the masjid: the seeded ones and those made since. */
    private static List<JsonObject> subscriptions(Backend b, Backend.Req req)
    {
        List<JsonObject> all = list(b.data(req, "event_subscriptions"));
        for (JsonElement s : b.kept("event-subscriptions"))
        {
            if (s.getAsJsonObject().get("masjid_id").getAsInt() == req.masjidId)
            {
                all.add(s.getAsJsonObject());
            }
        }
        return all;
    }

    /** An event as the signed-in user sees it: seats left, and the user's own reservations as subscribers. */
    private static JsonObject event(Backend b, Backend.Req req, JsonObject seeded)
    {
        JsonObject event = seeded.deepCopy();
        int id = event.get("id").getAsInt();
        int taken = 0;
        JsonArray mine = new JsonArray();
        for (JsonObject s : subscriptions(b, req))
        {
            if (s.get("event_id").getAsInt() == id)
            {
                taken++;
                if (s.get("user_id").getAsInt() == req.user.get("id").getAsInt())
                {
                    mine.add(s);
                }
            }
        }
        event.addProperty("seats", Math.max(0, seeded.get("seats").getAsInt() - taken));
        event.add("subscribers", mine);
        event.addProperty("subscribers_count", mine.size());
        return event;
    }

    private static Backend.Res subscribe(Backend b, Backend.Req req)
    {
        if (req.user.get("user_type").getAsInt() == 2)
        {
            return error(403, "Please sign in to reserve a seat.");
        }
        String eventId = req.field("event_id");
        JsonObject seeded = eventId == null || !eventId.matches("\\d+") ? null
                : find(b.data(req, "events"), "id", Integer.parseInt(eventId));
        if (seeded == null)
        {
            return error(404, "Event not found.");
        }
        if (!isOne(seeded, "is_reservable"))
        {
            return error(422, "This event does not take reservations.");
        }
        JsonObject event = event(b, req, seeded);
        if (event.get("subscribers_count").getAsInt() > 0)
        {
            return error(422, "You have already reserved a seat for this event.");
        }
        if (event.get("seats").getAsInt() <= 0)
        {
            return error(422, "No seats are left for this event.");
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", b.newId());
        subscription.addProperty("masjid_id", req.masjidId);
        subscription.addProperty("event_id", seeded.get("id").getAsInt());
        subscription.addProperty("user_id", req.user.get("id").getAsInt());
        subscription.addProperty("created_at", now());
        b.kept("event-subscriptions").add(subscription);
        return ok(subscription);
    }

    // ---- ask imam ----

    private static boolean isPublicAnswerOf(JsonObject question, int categoryId)
    {
        return question.get("ask_imam_category_id").getAsInt() == categoryId && !isOne(question, "is_private")
                && !question.get("answer").isJsonNull() && !question.get("answer").getAsString().isEmpty();
    }

    /** The masjid's questions (seeded and asked since) that pass the filter, oldest first, in the list shape. */
    private static JsonArray questions(Backend b, Backend.Req req, Predicate<JsonObject> filter)
    {
        List<JsonObject> all = list(b.data(req, "ask_imam_questions"));
        for (JsonElement q : b.kept("questions"))
        {
            if (q.getAsJsonObject().get("masjid_id").getAsInt() == req.masjidId)
            {
                all.add(q.getAsJsonObject());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : all)
        {
            if (filter.test(q))
            {
                out.add(listed(b, req, q));
            }
        }
        return out;
    }

    /** A stored question with its category, asker and answerer as {id, name} objects. */
    private static JsonObject listed(Backend b, Backend.Req req, JsonObject stored)
    {
        JsonObject q = stored.deepCopy();
        JsonObject category = find(b.data(req, "ask_imam_categories"), "id", q.remove("ask_imam_category_id").getAsInt());
        q.add("question_category", category == null ? JsonNull.INSTANCE : idName(category.get("id").getAsInt(), category.get("name").getAsString()));
        JsonObject askBy = b.users.get(q.get("ask_by").getAsInt());
        q.add("ask_by", askBy == null ? JsonNull.INSTANCE : idName(askBy.get("id").getAsInt(), askBy.get("name").getAsString()));
        JsonElement answerBy = q.get("answer_by");
        JsonObject masjid = b.masjids.get(req.masjidId);
        JsonObject imam = answerBy.isJsonNull() || masjid == null ? null : find(masjid.getAsJsonArray("imams"), "id", answerBy.getAsInt());
        q.add("answer_by", imam == null ? JsonNull.INSTANCE : idName(imam.get("id").getAsInt(), imam.get("name").getAsString()));
        return q;
    }

    private static Backend.Res askImam(Backend b, Backend.Req req)
    {
        String categoryId = req.field("ask_imam_category_id");
        if (categoryId == null || !categoryId.matches("\\d+")
                || where(b.data(req, "ask_imam_categories"), c -> isOne(c, "enabled") && c.get("id").getAsInt() == Integer.parseInt(categoryId)).size() == 0)
        {
            return error(422, "The selected category is invalid.");
        }
        String question = req.field("question");
        if (question == null || question.trim().isEmpty())
        {
            return error(422, "The question field is required.");
        }
        String isPrivate = req.field("is_private");
        if (!"0".equals(isPrivate) && !"1".equals(isPrivate))
        {
            return error(422, "The is private field must be 0 or 1.");
        }
        int id = b.newId();
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("masjid_id", req.masjidId);
        stored.addProperty("ask_imam_category_id", Integer.parseInt(categoryId));
        stored.addProperty("ask_by", req.user.get("id").getAsInt());
        stored.add("answer_by", JsonNull.INSTANCE);
        stored.addProperty("is_faq", 0);
        stored.addProperty("is_private", Integer.parseInt(isPrivate));
        stored.addProperty("question", question);
        stored.add("answer", JsonNull.INSTANCE);
        stored.addProperty("created_at", now());
        stored.addProperty("updated_at", now());
        b.kept("questions").add(stored);
        // The reply echoes the form as the server stores it: the form fields as strings, the rest as numbers.
        JsonObject reply = new JsonObject();
        reply.addProperty("ask_imam_category_id", categoryId);
        reply.addProperty("question", question);
        reply.addProperty("is_private", isPrivate);
        reply.addProperty("masjid_id", req.masjidId);
        reply.addProperty("ask_by", req.user.get("id").getAsInt());
        reply.add("updated_at", stored.get("updated_at"));
        reply.add("created_at", stored.get("created_at"));
        reply.addProperty("id", id);
        return ok(reply);
    }

    // ---- helpers ----

    private static JsonObject idName(int id, String name)
    {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static boolean isOne(JsonObject o, String key)
    {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == 1;
    }

    private static JsonArray where(JsonArray list, Predicate<JsonObject> filter)
    {
        JsonArray out = new JsonArray();
        for (JsonElement e : list)
        {
            if (filter.test(e.getAsJsonObject()))
            {
                out.add(e);
            }
        }
        return out;
    }

    private static List<JsonObject> list(JsonArray array)
    {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array)
        {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
