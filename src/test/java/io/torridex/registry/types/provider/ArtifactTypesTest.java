/*
 * Unit-tests the per-type providers for Avro, JSON Schema and Protobuf without starting Quarkus:
 * validation, type detection from content, compatibility checks at several levels, canonical forms
 * and metadata extraction. Schemas are written with single quotes, and content() turns them into
 * double quotes before any provider sees them. check() passes the existing versions oldest first
 * plus a proposed schema to the type's provider and returns the set of problems found, so an empty
 * set means compatible and its size counts the problems.
 */
package io.torridex.registry.types.provider;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.rules.compatibility.CompatibilityLevel;
import io.torridex.registry.types.InvalidArtifactTypeException;
import io.torridex.registry.types.InvalidContentException;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static io.torridex.registry.rules.compatibility.CompatibilityLevel.BACKWARD;
import static io.torridex.registry.rules.compatibility.CompatibilityLevel.BACKWARD_TRANSITIVE;
import static io.torridex.registry.rules.compatibility.CompatibilityLevel.FORWARD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ArtifactTypesTest {

    private final ArtifactTypeUtilProviderFactory factory = new ArtifactTypeUtilProviderFactory();

    private static ContentHandle content(String text) {
        // The Protobuf text contains no single quotes, so it passes through unchanged.
        return ContentHandle.create(text.replace('\'', '"'));
    }

    private static String avro(String fields) {
        return "{'type':'record','name':'User','namespace':'ex','doc':'A user','fields':[" + fields + "]}";
    }

    private static String json(String props, String required) {
        // json("", "") gives a schema with no properties and an empty required list.
        return "{'title':'User','type':'object','properties':{" + props + "},'required':[" + required + "]}";
    }

    private static String proto(String fields) {
        return "syntax = \"proto3\";\npackage ex;\nmessage User {\n" + fields + "}\n";
    }

    private Set<String> check(String type, CompatibilityLevel level, String proposed, String... existing) {
        List<ContentHandle> old = new ArrayList<>();
        Arrays.stream(existing).forEach(e -> old.add(content(e)));
        return factory.getArtifactTypeProvider(type).checkCompatibility(level, old, content(proposed));
    }

    @Test
    void validatesAndDetermines() {
        // Each row holds a type name, a valid schema of that type and content that this type's
        // provider must reject.
        String[][] cases = {
            {"AVRO", avro("{'name':'a','type':'int'}"), "{'type':'record'}"},
            {"JSON", json("'a':{'type':'string'}", ""), "{'a':1}"},
            {"PROTOBUF", proto("string a = 1;"), "message { broken"},
        };
        for (String[] t : cases) {
            // Providers are found by the lower-case name, while "XML" is refused at the end of the
            // test.
            ArtifactTypeUtilProvider p = factory.getArtifactTypeProvider(t[0].toLowerCase());
            p.validate(content(t[1]));
            assertEquals(t[0], factory.determineArtifactType(content(t[1])));
            assertThrows(InvalidContentException.class, () -> p.validate(content(t[2])));
            // Content of only spaces is invalid for all three types.
            assertThrows(InvalidContentException.class, () -> p.validate(content("  ")));
            // An invalid proposed schema yields a problem message starting with "Invalid" rather
            // than an exception.
            assertTrue(p.readerIncompatibilities(content(t[1]), content(t[2])).iterator().next().startsWith("Invalid"));
            // Content that cannot be parsed comes back unchanged from canonicalize.
            assertEquals(t[2].replace('\'', '"'), p.canonicalize(content(t[2])).content());
            assertNull(p.extractMetaData(content(t[2])).getName());
        }
        assertThrows(InvalidArtifactTypeException.class, () -> factory.determineArtifactType(content("not a schema")));
        assertThrows(InvalidArtifactTypeException.class, () -> factory.getArtifactTypeProvider("XML"));
        // The order of types is fixed: AVRO, PROTOBUF, JSON.
        assertEquals(Arrays.asList("AVRO", "PROTOBUF", "JSON"), factory.getAllArtifactTypes());
    }

    @Test
    void avroCompatibility() {
        String v1 = avro("{'name':'a','type':'int'}");
        // Field b has no default, so the new reader cannot fill it from v1 data: one problem.
        assertEquals(1, check("AVRO", BACKWARD, avro("{'name':'a','type':'int'},{'name':'b','type':'string'}"), v1).size());
        assertEquals(0, check("AVRO", BACKWARD, avro("{'name':'a','type':'int'},{'name':'b','type':'string','default':''}"), v1).size());
        // Under FORWARD the v1 reader must read new data; the empty record has no a, and v1's a
        // has no default.
        assertEquals(1, check("AVRO", FORWARD, avro(""), v1).size());
        // The v1 reader ignores the extra b, so nothing is reported.
        assertEquals(0, check("AVRO", FORWARD, avro("{'name':'a','type':'int'},{'name':'b','type':'string'}"), v1).size());
        String v3 = avro("{'name':'a','type':'string','default':''}");
        // Plain BACKWARD compares only with the latest, the empty record, from which a is filled
        // by its default.
        assertEquals(0, check("AVRO", BACKWARD, v3, v1, avro("")).size());
        // The transitive check also reaches v1, where a was written as int and cannot be read as
        // string.
        assertEquals(1, check("AVRO", BACKWARD_TRANSITIVE, v3, v1, avro("")).size());
    }

    @Test
    void jsonCompatibility() {
        String v1 = json("'a':{'type':'string'},'b':{'type':'integer'}", "'a','b'");
        // The new reader requires c, which v1 data never has.
        assertEquals(1, check("JSON", BACKWARD, json("'a':{'type':'string'},'c':{'type':'integer'}", "'a','c'"), v1).size());
        assertEquals(0, check("JSON", BACKWARD, json("'a':{'type':'string'},'c':{'type':'integer'}", "'a'"), v1).size());
        // Under FORWARD the v1 reader still requires b, which new data lacks.
        assertEquals(1, check("JSON", FORWARD, json("'a':{'type':'string'}", "'a'"), v1).size());
        assertEquals(0, check("JSON", FORWARD, json("'a':{'type':'string'},'b':{'type':'integer'}", "'a','b'"), v1).size());
        String v3 = json("'a':{'type':'integer'}", "");
        // The latest version has no properties, so nothing clashes with it.
        assertEquals(0, check("JSON", BACKWARD, v3, v1, json("", "")).size());
        // The transitive check finds v1's a, a string, which v3 reads as integer; the message is
        // compared word for word.
        assertEquals(Collections.singleton("Property 'a' has type \"integer\" in the reader but \"string\" in the writer"),
                check("JSON", BACKWARD_TRANSITIVE, v3, v1, json("", "")));
    }

    @Test
    void protobufCompatibility() {
        String v1 = proto("string a = 1;\n");
        // Tag 1 changes from string to int32.
        assertEquals(1, check("PROTOBUF", BACKWARD, proto("int32 a = 1;\n"), v1).size());
        assertEquals(0, check("PROTOBUF", BACKWARD, proto("string a = 1;\nint32 b = 2;\n"), v1).size());
        // Under FORWARD a rename of tag 1 counts as one problem.
        assertEquals(1, check("PROTOBUF", FORWARD, proto("string renamed = 1;\n"), v1).size());
        assertEquals(0, check("PROTOBUF", FORWARD, proto(""), v1).size());
        String v3 = proto("int64 a = 1;\n");
        assertEquals(0, check("PROTOBUF", BACKWARD, v3, v1, proto("")).size());
        // The transitive check reaches v1, where tag 1 was a string, while v3 reads it as int64.
        assertEquals(1, check("PROTOBUF", BACKWARD_TRANSITIVE, v3, v1, proto("")).size());
    }

    @Test
    void canonicalFormAndMetaData() {
        AvroArtifactTypeUtilProvider avro = new AvroArtifactTypeUtilProvider();
        String a = avro("{'name':'a','type':'int'}");
        String reordered = "{ 'fields' : [ { 'type':'int', 'name':'a' } ],\n 'doc':'A user', 'name':'User', 'namespace':'ex', 'type':'record' }";
        // Key order and whitespace do not change the Avro canonical form.
        assertEquals(avro.canonicalize(content(a)).content(), avro.canonicalize(content(reordered)).content());
        assertEquals("ex.User", avro.extractMetaData(content(a)).getName());
        assertEquals("A user", avro.extractMetaData(content(a)).getDescription());

        JsonArtifactTypeUtilProvider json = new JsonArtifactTypeUtilProvider();
        String j = json("'a':{'type':'string'}", "'a'");
        // The JSON canonical form sorts keys alphabetically and has no whitespace.
        assertEquals("{\"properties\":{\"a\":{\"type\":\"string\"}},\"required\":[\"a\"],\"title\":\"User\",\"type\":\"object\"}",
                json.canonicalize(content(j)).content());
        assertEquals(json.canonicalize(content(j)).content(), json.canonicalize(content(
                "{ 'type': 'object', 'required': ['a'],\n 'properties': { 'a': { 'type': 'string' } }, 'title': 'User' }")).content());
        assertEquals("User", json.extractMetaData(content(j)).getName());

        ProtobufArtifactTypeUtilProvider pb = new ProtobufArtifactTypeUtilProvider();
        String p = proto("string a = 1;\n");
        assertEquals(pb.canonicalize(content(p)).content(), pb.canonicalize(content(p.replace("\n", "\n\n  ").replace(" = ", "=")))
                .content());
        // For Protobuf the name comes from the package and the description from the message name.
        assertEquals("ex", pb.extractMetaData(content(p)).getName());
        assertEquals("User", pb.extractMetaData(content(p)).getDescription());
    }
}
