/*
 * Holds fixed lists of lowercase channel names, title keywords and Shorts view resource ids, split
 * into educational and distracting sets, for classifying YouTube content. The class has no
 * instance state or methods. Everything lives in the companion object, so callers read the lists
 * as YouTubeInterceptionEngine.EDUCATIONAL_CHANNELS and so on without creating an instance. Each
 * list is a read-only List<String> that keeps its order and any overlapping entries. Because every
 * entry is lowercase, a contains lookup, which is exact and case-sensitive, only finds input that
 * is already lowercase.
 */
package com.renledor.restriction.engine

/**
 * Channel names, title keywords and view resource ids used to classify YouTube content.
 */
class YouTubeInterceptionEngine {

    /**
     * Companion vals are initialized once, when the companion is first accessed, and are shared by
     * every caller. The List type gives no add or remove methods, so the sets cannot be extended
     * through this reference at run time.
     */
    companion object {
        // Channels treated as educational
        val EDUCATIONAL_CHANNELS = listOf(
            "physics wallah", "pw", "alakh pandey", "competition wallah", "ncert wallah", "jee wallah", "neet wallah",
            "khan academy", "khan academy india", "unacademy", "unacademy jee", "unacademy neet", "let's crack",
            "vedantu", "vedantu jee", "vedantu neet", "vedantu 9", "vedantu 10", "aman dhattarwal", "apni kaksha",
            "apni kaksha neet", "apna college", "mohit tyagi", "competishun", "dear sir", "magnet brains",
            "ncert official", "swayam prabha", "pm evidya", "edumantra", "bhai ki padhai", "shubham pathak",
            "digraj singh rajput", "prashant kirad", "next toppers", "shobhit nirwan", "mit opencourseware",
            "stanford", "harvard", "cs50", "freecodecamp", "ted-ed", "3blue1brown", "veritasium", "kurzgesagt",
            "numberphile", "learnohub", "examfear", "dr. shishir mittal", "ashish arora", "physics galaxy",
            "gate academy", "made easy", "adda247", "wifi study", "study iq"
        )

        /**
         * Some entries contain others, such as "mrbeast" within "mrbeast 2" and "elvish yadav"
         * within "elvish yadav vlogs". With an exact list lookup each is its own entry. A
         * substring test on a channel name would already match the shorter one, so the longer
         * entries would add nothing.
         */
        val DISTRACTING_CHANNELS = listOf(
            // Gaming
            "total gaming", "techno gamerz", "mythpat", "mortal", "dynamo gaming", "beastboyshub", "scout",
            "live insaan", "desi gamers", "lokesh gamer", "gyan gaming", "a_s gaming", "two side gamers", "ron gaming",
            "gamerfleet",
            
            // Entertainment, vlogs, roasts and comedy
            "carryminati", "carryislive", "triggered insaan", "ashish chanchlani", "bb ki vines", "round2hell",
            "harsh beniwal", "amit bhadana", "thugesh", "slayy point", "zakir khan", "tanmay bhat", "samay raina",
            "bhuvan bam", "sourav joshi vlogs", "elvish yadav", "elvish yadav vlogs", "fukra insaan", "flying beast",
            "sambhavna seth", "anurag dobhal", "the uk07 rider", "armaan malik", "neon man",
            
            "newsboy", "filmy talkies",
            
            // International entertainment
            "mrbeast", "mrbeast 2", "mrbeast gaming", "pewdiepie", "ishowspeed", "kai cenat", "sidemen",
            "dude perfect", "logan paul", "jake paul", "ninja", "pokimane", "xqc", "adin ross",
            
            // Music and Bollywood updates
            "t-series", "zee music company", "speed records", "sony music india", "filmibeat",
            "viral bhayani", "instant bollywood", "voompla"
        )

        // Title keywords treated as educational
        val EDUCATIONAL_KEYWORDS = listOf(
            "ncert", "lecture", "chapter", "class 10", "class 11", "class 12", "class 9", "jee mains", "jee advanced",
            "neet 202", "cbse", "one shot", "revision", "crash course", "full chapter", "derivation", "numericals",
            "pyq", "previous year questions", "sample paper", "board exam", "syllabus", "exercise solution",
            "formula sheet", "concept explanation", "physics", "chemistry", "mathematics", "biology", "history",
            "geography", "economics", "calculus", "algebra", "trigonometry", "organic chemistry", "electrostatics",
            "thermodynamics", "optics", "quantum", "computer science", "data structures"
        )

        /**
         * Most entries are multi-word phrases, so a substring test needs the whole phrase in
         * order. For example, "reaction to the trailer".contains("reaction to") is true, while
         * "reactions to the trailer" is false because the extra "s" breaks the phrase.
         */
        val DISTRACTING_KEYWORDS = listOf(
            // Gaming clips
            "gta 5", "gta v", "minecraft gameplay", "free fire live", "bgmi live", "pubg mobile",
            
            // Roast videos
            "roast video",
            
            // Public stunts/prank clips
            "prank in public", "prank call",
            
            // Entertainment clickbait
            "gold digger", "daily vlog", "house tour", "car collection", "diss track",
            
            // Reaction, exposé and clickbait clips
            "reaction to", "dating show", "exposed", "fight caught on camera", "leaked", "confession",
            "funny moments", "try not to laugh", "horror gameplay", "tiktok cringe"
        )

        // View resource ids that belong to YouTube Shorts
        val SHORTS_RESOURCE_IDS = listOf(
            "shorts_container", "reel_recycler_view", "shorts_player", "reel_player", "reel_watch_fragment",
            "reel_video_player_fragment", "shorts_button", "reel_page", "pivot_shorts"
        )
    }
}
