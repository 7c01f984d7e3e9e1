/*
 * Builds the request once through the constructor, and Gson then serializes the fields under their
 * JSON keys. Apart from the sub-member list, no field has an accessor, so nothing in this class
 * changes them after construction.
 */
package com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON body of the become-member request. The sub-members are copied, so changes made to this
 * request (such as clearing relation names) leave the caller's list as it was.
 */
public class MembershipSubmemberEnt {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone1")
    @Expose
    private String phone1;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("member_type_id")
    @Expose
    private Integer memberTypeId;
    /**
     * The JSON key is sub_members while the field is subMember; the annotation keeps the wire name
     * whatever the field is called.
     */
    @SerializedName("sub_members")
    @Expose
    private List<SubMember> subMember;

    /**
     * The strings are stored as given, nulls included; with Gson's default settings, null fields
     * are left out of the body.
     */
    public MembershipSubmemberEnt(String firstName, String middleName, String lastName, String email,
                                  String phone1, String phone2, String zip, String address,
                                  String city, String state, String country, Integer memberTypeId,
                                  ArrayList<SubMember> subMember) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.email = email;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.zip = zip;
        this.address = address;
        this.city = city;
        this.state = state;
        this.country = country;
        this.memberTypeId = memberTypeId;
        // A null list leaves the field null, so the sub_members key is dropped under default Gson
        // settings; an empty list gives an empty array.
        if (subMember != null) {
            this.subMember = new ArrayList<>();
            for (SubMember member : subMember) {
                // Each entry becomes a new SubMember built from its three values, so
                // setRelationName on a copy leaves the caller's object unchanged; entries must not
                // be null, since each one is read here.
                this.subMember.add(new SubMember(member.getName(), member.getRelation(), member.getRelationName()));
            }
        }
    }

    /**
     * Returns the internal copy itself, so changes made through it, such as clearing relation
     * names, go into the request body.
     */
    public List<SubMember> getSubMember() {
        return subMember;
    }
}
